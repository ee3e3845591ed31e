/*
 * Defines a closed set of actions: a refresh signal, a form state that needs both media, and an
 * upload state.
 */
package com.lanlalor.nft.main.video

import com.melnorel.dxrepository.data.model.resource.MediaResource

sealed class VideoAction {

    object RefreshSynthesisList : VideoAction()

    data class UiState(
        val video: MediaResource? = null,
        val audio: MediaResource? = null,
        val name: String = "",
    ) : VideoAction() {
        /**
         * Only video and audio are checked, so an empty name still allows synthesis.
         */
        val canSynthesis: Boolean
            get() = video != null && audio != null
    }

    data class UploadState(
        val type: Int = 0, // 3视频
        val uploading: Boolean = false,
        val resource: MediaResource? = null,
        val isFinished: Boolean = true,
    ) : VideoAction() {
        val isVideo: Boolean
            get() = type == MediaResource.TYPE_VIDEO

        /**
         * False with the defaults, because resource starts null even though isFinished starts
         * true.
         */
        val isSuccessful: Boolean
            get() = !uploading && isFinished && resource != null
    }

}
