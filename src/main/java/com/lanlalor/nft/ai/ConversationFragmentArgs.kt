/*
 * Holds the one required navigation argument, an AiConversation under the key "routerArg", and
 * moves it to and from a Bundle or a SavedStateHandle. Every conversion checks at runtime whether
 * AiConversation is Parcelable or Serializable and stores or reads it accordingly. A type that is
 * neither makes the call throw UnsupportedOperationException. The two readers throw
 * IllegalArgumentException when the key is absent or its value is null, so a constructed instance
 * never carries a null argument. The fragment obtains it through navArgs.
 */
package com.lanlalor.nft.ai

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lanlalor.nft.router.AiConversation
import java.io.Serializable

data class ConversationFragmentArgs(
    val routerArg: AiConversation
) : NavArgs {
    /**
     * The casts below are safe only because the isAssignableFrom check picks the branch, so the
     * warning about them is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AiConversation::class.java)) {
            result.putParcelable("routerArg", this.routerArg as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(AiConversation::class.java)) {
            result.putSerializable("routerArg", this.routerArg as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(AiConversation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AiConversation::class.java)) {
            result.set("routerArg", this.routerArg as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(AiConversation::class.java)) {
            result.set("routerArg", this.routerArg as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(AiConversation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ConversationFragmentArgs {
            // The class loader is set before reading so the bundle can rebuild AiConversation from
            // the app's own classes.
            bundle.classLoader = ConversationFragmentArgs::class.java.classLoader
            val __routerArg : AiConversation?
            if (bundle.containsKey("routerArg")) {
                if (Parcelable::class.java.isAssignableFrom(AiConversation::class.java) ||
                    Serializable::class.java.isAssignableFrom(AiConversation::class.java)) {
                    // The untyped get covers both storage forms, and a value of some other type
                    // under this key fails the cast with ClassCastException.
                    __routerArg = bundle.get("routerArg") as AiConversation?
                } else {
                    throw UnsupportedOperationException(AiConversation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own message, separate from the
                // missing-key case below.
                if (__routerArg == null) {
                    throw IllegalArgumentException(
                        "Argument \"routerArg\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routerArg\" is missing and does not have an android:defaultValue")
            }
            // Both failure branches throw, so the value here is smart-cast to non-null.
            return ConversationFragmentArgs(__routerArg)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConversationFragmentArgs {
            val __routerArg : AiConversation?
            if (savedStateHandle.contains("routerArg")) {
                if (Parcelable::class.java.isAssignableFrom(AiConversation::class.java) ||
                    Serializable::class.java.isAssignableFrom(AiConversation::class.java)) {
                    // The generic get takes its type from the declared AiConversation? variable.
                    __routerArg = savedStateHandle["routerArg"]
                } else {
                    throw UnsupportedOperationException(AiConversation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__routerArg == null) {
                    throw IllegalArgumentException(
                        "Argument \"routerArg\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routerArg\" is missing and does not have an android:defaultValue")
            }
            return ConversationFragmentArgs(__routerArg)
        }
    }
}
