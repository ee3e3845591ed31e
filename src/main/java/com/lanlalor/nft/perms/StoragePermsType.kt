/*
 * Names four storage permission kinds: video, audio, image and file.
 */
package com.lanlalor.nft.perms

enum class StoragePermsType {
    Video,
    Audio,
    Image,
    File
}
