/*
 * Carries the single required routerArg value of a navigation destination and converts it to and
 * from a Bundle or a SavedStateHandle under the key "routerArg". Each direction picks Parcelable
 * storage before Serializable by checking the AiAudioConversation class, and throws
 * UnsupportedOperationException when it is neither. The two readers reject a missing key or a null
 * value with IllegalArgumentException. A value written by toBundle is read back by fromBundle, and
 * one written by toSavedStateHandle by fromSavedStateHandle.
 */
package com.lanlalor.nft.ai.audio

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lanlalor.nft.router.AiAudioConversation
import java.io.Serializable

data class AudioConversationFragmentArgs(
  val routerArg: AiAudioConversation
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the runtime value, so every instance takes the same
    // branch; Parcelable wins if the class implements both.
    if (Parcelable::class.java.isAssignableFrom(AiAudioConversation::class.java)) {
      result.putParcelable("routerArg", this.routerArg as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AiAudioConversation::class.java)) {
      result.putSerializable("routerArg", this.routerArg as Serializable)
    } else {
      throw UnsupportedOperationException(AiAudioConversation::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Stores the same value under the same key as toBundle, for code that reads arguments through a
   * SavedStateHandle instead of a Bundle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AiAudioConversation::class.java)) {
      result.set("routerArg", this.routerArg as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AiAudioConversation::class.java)) {
      result.set("routerArg", this.routerArg as Serializable)
    } else {
      throw UnsupportedOperationException(AiAudioConversation::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AudioConversationFragmentArgs {
      // Sets the class loader so the Bundle can rebuild the stored value of the app's own class
      // when it is unparcelled.
      bundle.setClassLoader(AudioConversationFragmentArgs::class.java.classLoader)
      val __routerArg : AiAudioConversation?
      if (bundle.containsKey("routerArg")) {
        if (Parcelable::class.java.isAssignableFrom(AiAudioConversation::class.java) ||
            Serializable::class.java.isAssignableFrom(AiAudioConversation::class.java)) {
          __routerArg = bundle.get("routerArg") as AiAudioConversation?
        } else {
          throw UnsupportedOperationException(AiAudioConversation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected separately from an absent key, so the message
        // shows which case failed.
        if (__routerArg == null) {
          throw IllegalArgumentException("Argument \"routerArg\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"routerArg\" is missing and does not have an android:defaultValue")
      }
      return AudioConversationFragmentArgs(__routerArg)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AudioConversationFragmentArgs {
      val __routerArg : AiAudioConversation?
      if (savedStateHandle.contains("routerArg")) {
        if (Parcelable::class.java.isAssignableFrom(AiAudioConversation::class.java) ||
            Serializable::class.java.isAssignableFrom(AiAudioConversation::class.java)) {
          __routerArg = savedStateHandle.get<AiAudioConversation?>("routerArg")
        } else {
          throw UnsupportedOperationException(AiAudioConversation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__routerArg == null) {
          throw IllegalArgumentException("Argument \"routerArg\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"routerArg\" is missing and does not have an android:defaultValue")
      }
      return AudioConversationFragmentArgs(__routerArg)
    }
  }
}
