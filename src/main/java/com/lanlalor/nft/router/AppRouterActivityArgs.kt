/*
 * Holds the single required routerArg argument of the router activity and moves it to and from a
 * Bundle or SavedStateHandle under the "routerArg" key. The to-methods choose Parcelable or
 * Serializable storage by checking the declared RouterArg class. The from-methods throw
 * IllegalArgumentException when the key is absent or maps to null. fromBundle is the method
 * navArgs calls on the launch extras.
 */
package com.lanlalor.nft.router

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AppRouterActivityArgs(
    val routerArg: RouterArg
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared RouterArg class, not the runtime instance, so every call
        // takes the same branch. The Parcelable branch is taken whenever RouterArg implements
        // Parcelable.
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

    /**
     * Makes the same storage choice as toBundle, but writes into a new SavedStateHandle instead of
     * a Bundle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RouterArg::class.java)) {
            result.set("routerArg", this.routerArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RouterArg::class.java)) {
            result.set("routerArg", this.routerArg as Serializable)
        } else {
            throw UnsupportedOperationException(RouterArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppRouterActivityArgs {
            // Uses the app's class loader so that a parcelled RouterArg subclass, such as
            // AiConversation, can be recreated when it is read back.
            bundle.setClassLoader(AppRouterActivityArgs::class.java.classLoader)
            val __routerArg : RouterArg?
            if (bundle.containsKey("routerArg")) {
                if (Parcelable::class.java.isAssignableFrom(RouterArg::class.java) ||
                        Serializable::class.java.isAssignableFrom(RouterArg::class.java)) {
                    // bundle.get returns whatever object is stored. The cast throws
                    // ClassCastException if that object is not a RouterArg.
                    __routerArg = bundle.get("routerArg") as RouterArg?
                } else {
                    throw UnsupportedOperationException(RouterArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that exists but holds null is still rejected, because the constructor
                // needs a non-null RouterArg.
                if (__routerArg == null) {
                    throw IllegalArgumentException("Argument \"routerArg\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routerArg\" is missing and does not have an android:defaultValue")
            }
            return AppRouterActivityArgs(__routerArg)
        }

        /**
         * Mirrors fromBundle, but reads from a SavedStateHandle and does not need to set a class
         * loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AppRouterActivityArgs {
            val __routerArg : RouterArg?
            if (savedStateHandle.contains("routerArg")) {
                if (Parcelable::class.java.isAssignableFrom(RouterArg::class.java) ||
                        Serializable::class.java.isAssignableFrom(RouterArg::class.java)) {
                    __routerArg = savedStateHandle["routerArg"]
                } else {
                    throw UnsupportedOperationException(RouterArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__routerArg == null) {
                    throw IllegalArgumentException("Argument \"routerArg\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routerArg\" is missing and does not have an android:defaultValue")
            }
            return AppRouterActivityArgs(__routerArg)
        }
    }
}
