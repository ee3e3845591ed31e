/*
 * Holds the single VideoPlay argument for the video player screen and converts it to and from a
 * Bundle or SavedStateHandle under the key "routerArg". Writing picks Parcelable first, then
 * Serializable, judged by reflection on the class. Reading only checks that either applies and
 * then casts back. Both read paths throw IllegalArgumentException on a missing key or a stored
 * null, so any built instance holds a non-null routerArg.
 */
package com.lanlalor.nft.video

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lanlalor.nft.router.VideoPlay
import java.io.Serializable

data class VideoPlayerFragmentArgs(
    val routerArg: VideoPlay,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the instance, so every value takes the same
        // branch, and Parcelable wins when VideoPlay is both.
        if (Parcelable::class.java.isAssignableFrom(VideoPlay::class.java)) {
            result.putParcelable("routerArg", this.routerArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VideoPlay::class.java)) {
            result.putSerializable("routerArg", this.routerArg as Serializable)
        } else {
            throw UnsupportedOperationException(VideoPlay::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and type order as toBundle, so either form can be read back by the
     * matching companion method.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(VideoPlay::class.java)) {
            result.set("routerArg", this.routerArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VideoPlay::class.java)) {
            result.set("routerArg", this.routerArg as Serializable)
        } else {
            throw UnsupportedOperationException(VideoPlay::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPlayerFragmentArgs {
            // Sets the class loader so the stored VideoPlay object can be unmarshalled with this
            // app's classes.
            bundle.setClassLoader(VideoPlayerFragmentArgs::class.java.classLoader)
            val __routerArg : VideoPlay?
            if (bundle.containsKey("routerArg")) {
                if (Parcelable::class.java.isAssignableFrom(VideoPlay::class.java) ||
                        Serializable::class.java.isAssignableFrom(VideoPlay::class.java)) {
                    // bundle.get returns whichever form was stored, so one cast covers both the
                    // Parcelable and Serializable values that toBundle writes.
                    __routerArg = bundle.get("routerArg") as VideoPlay?
                } else {
                    throw UnsupportedOperationException(VideoPlay::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__routerArg == null) {
                    throw IllegalArgumentException("Argument \"routerArg\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key throws here, while a key present with a null value throws above,
                // so the two cases give different messages.
                throw IllegalArgumentException("Required argument \"routerArg\" is missing and does not have an android:defaultValue")
            }
            return VideoPlayerFragmentArgs(__routerArg)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoPlayerFragmentArgs {
            val __routerArg : VideoPlay?
            if (savedStateHandle.contains("routerArg")) {
                if (Parcelable::class.java.isAssignableFrom(VideoPlay::class.java) ||
                        Serializable::class.java.isAssignableFrom(VideoPlay::class.java)) {
                    // Unlike fromBundle, no class loader is set before reading from the handle.
                    __routerArg = savedStateHandle.get<VideoPlay?>("routerArg")
                } else {
                    throw UnsupportedOperationException(VideoPlay::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__routerArg == null) {
                    throw IllegalArgumentException("Argument \"routerArg\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routerArg\" is missing and does not have an android:defaultValue")
            }
            return VideoPlayerFragmentArgs(__routerArg)
        }
    }
}
