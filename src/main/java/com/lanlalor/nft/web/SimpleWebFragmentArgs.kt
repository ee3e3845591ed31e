/*
 * Wraps the single SimpleWeb navigation argument, stored under the key routerArg, and moves it to
 * and from a Bundle or a SavedStateHandle. Every path checks at run time whether SimpleWeb
 * implements Parcelable or Serializable, and throws UnsupportedOperationException when it
 * implements neither. The readers reject a missing key or a null value with
 * IllegalArgumentException, so each instance they build holds a non-null argument.
 */
package com.lanlalor.nft.web

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lanlalor.nft.router.SimpleWeb
import java.io.Serializable

data class SimpleWebFragmentArgs(
        val routerArg: SimpleWeb
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SimpleWeb::class.java)) {
            result.putParcelable("routerArg", this.routerArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SimpleWeb::class.java)) {
            result.putSerializable("routerArg", this.routerArg as Serializable)
        } else {
            throw UnsupportedOperationException(SimpleWeb::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SimpleWeb::class.java)) {
            // Same order as toBundle, so both paths store the value under the same interface.
            result.set("routerArg", this.routerArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SimpleWeb::class.java)) {
            result.set("routerArg", this.routerArg as Serializable)
        } else {
            throw UnsupportedOperationException(SimpleWeb::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SimpleWebFragmentArgs {
            // Gives the bundle this app's class loader so unparcelling can find the SimpleWeb
            // class.
            bundle.setClassLoader(SimpleWebFragmentArgs::class.java.classLoader)
            val __routerArg : SimpleWeb?
            if (bundle.containsKey("routerArg")) {
                if (Parcelable::class.java.isAssignableFrom(SimpleWeb::class.java) ||
                        Serializable::class.java.isAssignableFrom(SimpleWeb::class.java)) {
                    // The stored value is cast directly; a value of another type throws
                    // ClassCastException here.
                    __routerArg = bundle.get("routerArg") as SimpleWeb?
                } else {
                    throw UnsupportedOperationException(SimpleWeb::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails with a different message from a
                // missing key.
                if (__routerArg == null) {
                    throw IllegalArgumentException("Argument \"routerArg\" is marked as non-null "
                            + "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routerArg\" is missing and "
                        + "does not have an android:defaultValue")
            }
            return SimpleWebFragmentArgs(__routerArg)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SimpleWebFragmentArgs {
            // Mirrors fromBundle without the class loader step, with the same key and null checks.
            val __routerArg : SimpleWeb?
            if (savedStateHandle.contains("routerArg")) {
                if (Parcelable::class.java.isAssignableFrom(SimpleWeb::class.java) ||
                        Serializable::class.java.isAssignableFrom(SimpleWeb::class.java)) {
                    __routerArg = savedStateHandle.get<SimpleWeb?>("routerArg")
                } else {
                    throw UnsupportedOperationException(SimpleWeb::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__routerArg == null) {
                    throw IllegalArgumentException("Argument \"routerArg\" is marked as non-null "
                            + "but was passed a null value")
                }
            } else {
                // No default value exists, so callers must always supply routerArg.
                throw IllegalArgumentException("Required argument \"routerArg\" is missing and "
                        + "does not have an android:defaultValue")
            }
            return SimpleWebFragmentArgs(__routerArg)
        }
    }
}
