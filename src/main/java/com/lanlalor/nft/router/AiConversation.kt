/*
 * Parcelable router argument for the conversation fragment, holding an optional title, type id and
 * question plus a painting flag, which toArg wraps in a Bundle keyed "routerArg".
 */
package com.lanlalor.nft.router

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.lanlalor.nft.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiConversation(
    val title: String? = null,
    val typeId: String? = null,
    val question: String? = null,
    val isPainting: Boolean = false
) : RouterArg(R.id.conversationFragment, true), Parcelable {
    override fun toArg(): Bundle {
        return bundleOf("routerArg" to this)
    }
}
