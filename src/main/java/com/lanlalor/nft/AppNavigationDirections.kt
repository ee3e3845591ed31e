/*
 * Builds the NavDirections for the global action that opens the router activity. The companion
 * factory wraps a RouterArg in a private data class. That class's arguments getter packs the
 * RouterArg into a new Bundle under the key "routerArg" each time it is read.
 */
package com.lanlalor.nft

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanlalor.nft.router.RouterArg
import java.io.Serializable

class AppNavigationDirections private constructor() {
    /**
     * As a data class, two directions holding equal RouterArg values compare equal.
     */
    private data class ActionGlobalToAppRouterActivity(
      public val routerArg: RouterArg
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_to_appRouterActivity

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type implementing both is stored
                // as a Parcelable. If it implements neither, the exception is thrown only when
                // arguments is read, not when the directions are created.
                if (Parcelable::class.java.isAssignableFrom(RouterArg::class.java)) {
                    result.putParcelable("routerArg", this.routerArg as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RouterArg::class.java)) {
                    result.putSerializable("routerArg", this.routerArg as Serializable)
                } else {
                    throw UnsupportedOperationException(RouterArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public fun actionGlobalToAppRouterActivity(routerArg: RouterArg): NavDirections =
                ActionGlobalToAppRouterActivity(routerArg)
    }
}
