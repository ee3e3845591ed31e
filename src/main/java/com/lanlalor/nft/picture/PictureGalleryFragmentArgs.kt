/*
 * Converts the gallery fragment's one required argument, a PictureGallery, to and from a Bundle or
 * a SavedStateHandle under the key "routerArg". Writers store it as Parcelable if the runtime
 * class allows that, otherwise as Serializable. Readers reject a missing key or a null value with
 * IllegalArgumentException.
 */
package com.lanlalor.nft.picture

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lanlalor.nft.router.PictureGallery
import java.io.Serializable

data class PictureGalleryFragmentArgs(
    val routerArg: PictureGallery
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is always stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PictureGallery::class.java)) {
            result.putParcelable("routerArg", this.routerArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PictureGallery::class.java)) {
            result.putSerializable("routerArg", this.routerArg as Serializable)
        } else {
            // This branch runs only if PictureGallery implements neither interface, and it is
            // checked at runtime on every call.
            throw UnsupportedOperationException(PictureGallery::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The branch order matches toBundle, so both writers store the same kind of value.
        if (Parcelable::class.java.isAssignableFrom(PictureGallery::class.java)) {
            result.set("routerArg", this.routerArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PictureGallery::class.java)) {
            result.set("routerArg", this.routerArg as Serializable)
        } else {
            throw UnsupportedOperationException(PictureGallery::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PictureGalleryFragmentArgs {
            // The loader is set before any read so the Bundle can rebuild app classes such as
            // PictureGallery when it unparcels them.
            bundle.classLoader = PictureGalleryFragmentArgs::class.java.classLoader
            val __routerArg : PictureGallery?
            if (bundle.containsKey("routerArg")) {
                if (Parcelable::class.java.isAssignableFrom(PictureGallery::class.java) ||
                        Serializable::class.java.isAssignableFrom(PictureGallery::class.java)) {
                    // An entry stored under this key with another type fails this cast with
                    // ClassCastException, not with the IllegalArgumentException below.
                    __routerArg = bundle.get("routerArg") as PictureGallery?
                } else {
                    throw UnsupportedOperationException(PictureGallery::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present with a null value, so this check is separate from the
                // containsKey check.
                if (__routerArg == null) {
                    throw IllegalArgumentException("Argument \"routerArg\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists, so a Bundle without the key cannot produce args.
                throw IllegalArgumentException("Required argument \"routerArg\" is missing and does not have an android:defaultValue")
            }
            return PictureGalleryFragmentArgs(__routerArg)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PictureGalleryFragmentArgs {
            // Unlike fromBundle, this path sets no class loader, because SavedStateHandle holds
            // the values as objects.
            val __routerArg : PictureGallery?
            if (savedStateHandle.contains("routerArg")) {
                if (Parcelable::class.java.isAssignableFrom(PictureGallery::class.java) ||
                        Serializable::class.java.isAssignableFrom(PictureGallery::class.java)) {
                    // get is an unchecked generic read, so a value of the wrong type is not caught
                    // here.
                    __routerArg = savedStateHandle.get<PictureGallery?>("routerArg")
                } else {
                    throw UnsupportedOperationException(PictureGallery::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__routerArg == null) {
                    throw IllegalArgumentException("Argument \"routerArg\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routerArg\" is missing and does not have an android:defaultValue")
            }
            return PictureGalleryFragmentArgs(__routerArg)
        }
    }
}
