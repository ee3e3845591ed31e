/*
 * Parcelable router argument that carries a font name for the audio conversation fragment, and
 * wraps itself in a Bundle under the "routerArg" key.
 */
package com.lanlalor.nft.router

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.lanlalor.nft.R
import com.lanlalor.nft.ali.FontName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiAudioConversation(
    val fontName: FontName
) : RouterArg(R.id.audioConversationFragment, true), Parcelable {
    override fun toArg(): Bundle {
        return bundleOf("routerArg" to this)
    }
}
