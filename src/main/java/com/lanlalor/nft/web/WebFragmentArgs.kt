/*
 * Holds the Web navigation argument under the key routerArg and converts it to a Bundle or
 * SavedStateHandle and back. Storage picks Parcelable when Web implements it and Serializable
 * otherwise. Any path throws UnsupportedOperationException if Web implements neither. Both readers
 * throw IllegalArgumentException when the key is absent or maps to null, so a returned instance
 * never carries a null argument.
 */
package com.lanlalor.nft.web

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lanlalor.nft.router.Web
import java.io.Serializable

data class WebFragmentArgs(
        val routerArg: Web
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Checked before Serializable, so a Web implementing both goes in as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Web::class.java)) {
            result.putParcelable("routerArg", this.routerArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Web::class.java)) {
            result.putSerializable("routerArg", this.routerArg as Serializable)
        } else {
            throw UnsupportedOperationException(Web::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Web::class.java)) {
            result.set("routerArg", this.routerArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Web::class.java)) {
            result.set("routerArg", this.routerArg as Serializable)
        } else {
            throw UnsupportedOperationException(Web::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentArgs {
            // Without this loader the bundle may fail to rebuild the app's Web class when
            // unparcelling.
            bundle.setClassLoader(WebFragmentArgs::class.java.classLoader)
            val __routerArg : Web?
            if (bundle.containsKey("routerArg")) {
                if (Parcelable::class.java.isAssignableFrom(Web::class.java) ||
                        Serializable::class.java.isAssignableFrom(Web::class.java)) {
                    // Direct cast: a stored value that is not a Web throws ClassCastException.
                    __routerArg = bundle.get("routerArg") as Web?
                } else {
                    throw UnsupportedOperationException(Web::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present-but-null key and an absent key both throw, each with its own message.
                if (__routerArg == null) {
                    throw IllegalArgumentException("Argument \"routerArg\" is marked as non-null "
                            + "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routerArg\" is missing and "
                        + "does not have an android:defaultValue")
            }
            return WebFragmentArgs(__routerArg)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebFragmentArgs {
            // Same checks as fromBundle, read from the handle with no class loader step.
            val __routerArg : Web?
            if (savedStateHandle.contains("routerArg")) {
                if (Parcelable::class.java.isAssignableFrom(Web::class.java) ||
                        Serializable::class.java.isAssignableFrom(Web::class.java)) {
                    __routerArg = savedStateHandle.get<Web?>("routerArg")
                } else {
                    throw UnsupportedOperationException(Web::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__routerArg == null) {
                    throw IllegalArgumentException("Argument \"routerArg\" is marked as non-null "
                            + "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routerArg\" is missing and "
                        + "does not have an android:defaultValue")
            }
            return WebFragmentArgs(__routerArg)
        }
    }
}
