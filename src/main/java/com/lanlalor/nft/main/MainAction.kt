/*
 * Actions sent to MainViewModel through accept, such as the Refresh issued by MainFragment.
 */
package com.lanlalor.nft.main

import com.melnorel.dxrepository.data.db.entity.Banner

sealed class MainAction {
    object Positioning : MainAction()
    object Refresh : MainAction()
    data class SwitchHomeDialog(val banner: Banner) : MainAction()
}
