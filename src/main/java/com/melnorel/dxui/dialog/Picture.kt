/*
 * Bundle keys under which GetPictureDialog returns the picture's URI and path.
 */
package com.melnorel.dxui.dialog

object Picture {
    const val KEY_PICTURE_URI = "com.melnorel.douxiang.dialog.Picture_key_picture_uri"
    const val KEY_PICTURE_PATH = "com.melnorel.douxiang.dialog.Picture_key_picture_path"
}
