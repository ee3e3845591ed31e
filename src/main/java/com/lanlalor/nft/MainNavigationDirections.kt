/*
 * Builds the navigation action to the app router activity, which carries a RouterArg under the key
 * "routerArg". Callers get a NavDirections object from the companion factory. When navigation
 * reads its arguments, the getter builds a new Bundle and stores the argument as Parcelable or
 * Serializable, depending on which interface RouterArg implements.
 */
package com.lanlalor.nft

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanlalor.nft.router.RouterArg
import java.io.Serializable

class MainNavigationDirections private constructor() {

    private data class ActionGlobalToAppRouterActivity(
        val routerArg: RouterArg
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_appRouterActivity

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // The branch depends on the RouterArg class rather than the instance, so every
                // call takes the same path.
                if (Parcelable::class.java.isAssignableFrom(RouterArg::class.java)) {
                    result.putParcelable("routerArg", this.routerArg as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RouterArg::class.java)) {
                    result.putSerializable("routerArg", this.routerArg as Serializable)
                } else {
                    throw UnsupportedOperationException(RouterArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The constructor and data class are private, so callers can only create this action
         * through this factory.
         */
        fun actionGlobalToAppRouterActivity(routerArg: RouterArg): NavDirections =
            ActionGlobalToAppRouterActivity(routerArg)
    }
}
