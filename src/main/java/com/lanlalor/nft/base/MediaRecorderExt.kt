/*
 * Keeps prepare before start, and releases the recorder after stop even when stop throws.
 */
package com.lanlalor.nft.base

import android.media.MediaRecorder

fun MediaRecorder.startRecording() {
    runCatching {
        prepare()
    }.getOrThrow()
    start()
}

fun MediaRecorder.stopRecording() {
    try {
        stop()
    } finally {
        release()
    }
}
