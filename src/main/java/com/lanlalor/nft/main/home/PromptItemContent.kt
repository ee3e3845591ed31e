/*
 * Renders the prompt at a list index; tapping it sends that prompt to doRequest.
 */
package com.lanlalor.nft.main.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class PromptItemContent(
    private val promptMessageList: List<String>,
    private val doRequest: (String) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Index must lie within promptMessageList, or this throws.
        val message = promptMessageList[index]
        MessagePromptSend(message) {
            doRequest(promptMessageList[index])
        }
    }
}
