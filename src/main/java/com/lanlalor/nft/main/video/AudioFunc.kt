/*
 * Enumerates three audio sources, Record, Text and File, as separate choices.
 */
package com.lanlalor.nft.main.video

enum class AudioFunc {
    Record,
    Text,
    File
}
