/*
 * Speaker commands plus a closed set of singleton playback states; only ChangeSpeaker carries
 * data, the chosen FontName.
 */
package com.lanlalor.nft.ai

import com.lanlalor.nft.ali.FontName

sealed class AudioAction {
    object SetSpeaker : AudioAction()

    data class ChangeSpeaker(val fontName: FontName) : AudioAction()

    sealed class State : AudioAction() {

        object None : State()

        object Playing : State()

        object Processing : State()

        object Listening : State()
    }
}
