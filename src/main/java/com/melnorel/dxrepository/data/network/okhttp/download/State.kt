package com.melnorel.dxrepository.data.network.okhttp.download

/**
 * States a download flow emits: Progress, Finished, or Failed.
 */
sealed class State {
    data class Progress(val progress: Int) : State()
    data class Finished(val file: String) : State()
    data class Failed(val error: Throwable? = null) : State()
}
