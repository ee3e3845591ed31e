/*
 * Int codes for permission results (0 denied, 1 agreed) and permission kinds, with NONE as -1.
 */
package com.melnorel.dxcore.web.bridge

object WebPerms {

    const val PERMS_DENIED = 0
    const val PERMS_AGREE = 1

    const val NONE = -1
    const val LOCATION = 1
    const val RECORD_AUDIO = 2
    const val RECORD_AUDIO_SERVERS = 3
    const val FILE_R_W = 4

}
