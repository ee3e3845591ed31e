/*
 * Carries the single required HistoryList navigation argument under the key "routerArg" and
 * converts it to and from a Bundle or a SavedStateHandle. Writing stores it as Parcelable when
 * HistoryList implements that interface, otherwise as Serializable, and otherwise fails. Reading
 * requires the key to be present and its value to be non-null, and throws IllegalArgumentException
 * if not. Callers therefore get a non-null routerArg or an exception.
 */
package com.lanlalor.nft.video.history

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lanlalor.nft.router.HistoryList
import java.io.Serializable

data class UploadHistoryFragmentArgs(
  val routerArg: HistoryList,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(HistoryList::class.java)) {
      result.putParcelable("routerArg", this.routerArg as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HistoryList::class.java)) {
      result.putSerializable("routerArg", this.routerArg as Serializable)
    } else {
      // Reached only if HistoryList implements neither interface; the check is on the class, not
      // the instance, so it fails the same way for every value.
      throw UnsupportedOperationException(HistoryList::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(HistoryList::class.java)) {
      result.set("routerArg", this.routerArg as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HistoryList::class.java)) {
      result.set("routerArg", this.routerArg as Serializable)
    } else {
      throw UnsupportedOperationException(HistoryList::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UploadHistoryFragmentArgs {
      // Sets the class loader so that a Parcelable HistoryList from this app can be unmarshalled
      // from the bundle.
      bundle.classLoader = UploadHistoryFragmentArgs::class.java.classLoader
      val __routerArg : HistoryList?
      if (bundle.containsKey("routerArg")) {
        if (Parcelable::class.java.isAssignableFrom(HistoryList::class.java) ||
            Serializable::class.java.isAssignableFrom(HistoryList::class.java)) {
          __routerArg = bundle.get("routerArg") as HistoryList?
        } else {
          throw UnsupportedOperationException(HistoryList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is rejected separately from a missing key, so
        // the two error messages tell these cases apart.
        if (__routerArg == null) {
          throw IllegalArgumentException("Argument \"routerArg\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"routerArg\" is missing and does not have an android:defaultValue")
      }
      return UploadHistoryFragmentArgs(__routerArg)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UploadHistoryFragmentArgs {
      val __routerArg : HistoryList?
      if (savedStateHandle.contains("routerArg")) {
        if (Parcelable::class.java.isAssignableFrom(HistoryList::class.java) ||
            Serializable::class.java.isAssignableFrom(HistoryList::class.java)) {
          __routerArg = savedStateHandle.get<HistoryList?>("routerArg")
        } else {
          throw UnsupportedOperationException(HistoryList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Mirrors fromBundle: a missing key and a null value both throw IllegalArgumentException,
        // each with its own message.
        if (__routerArg == null) {
          throw IllegalArgumentException("Argument \"routerArg\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"routerArg\" is missing and does not have an android:defaultValue")
      }
      return UploadHistoryFragmentArgs(__routerArg)
    }
  }
}
