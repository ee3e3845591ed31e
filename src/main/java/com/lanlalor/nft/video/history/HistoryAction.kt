/*
 * Commands for the history view model: refresh the list, replace the selected media resources, or
 * set the integer history type.
 */
package com.lanlalor.nft.video.history

import com.melnorel.dxrepository.data.model.resource.MediaResource

sealed class HistoryAction {

    object Refresh : HistoryAction()

    data class SetSelected(
        val data: List<MediaResource> = emptyList()
    ) : HistoryAction()

    data class HistoryType(
        val type: Int
    ) : HistoryAction()
}
