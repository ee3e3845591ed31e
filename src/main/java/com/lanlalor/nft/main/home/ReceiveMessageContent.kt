/*
 * Draws the reply currently being received, from two states shared with its owner.
 */
package com.lanlalor.nft.main.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.lanlalor.nft.ai.AiStatus

internal class ReceiveMessageContent(
    private val receivedMessage: MutableState<String>,
    private val aiStatus: MutableState<AiStatus>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading each value here makes the item recompose whenever the text or status changes.
        ReceiveMessageTemp(
            message = receivedMessage.value,
            aiStatus = aiStatus.value
        )
    }
}
