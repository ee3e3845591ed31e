/*
 * Adapts a fragment to the GlobalNav interface by forwarding each page request to the fragment's
 * pageNav extension, together with the held view model and global action.
 */
package com.lanlalor.nft.action

import androidx.fragment.app.Fragment
import com.melnorel.dxcore.action.GlobalAction
import com.melnorel.dxcore.ext.GlobalNav
import com.melnorel.dxcore.ext.Page
import com.melnorel.dxrepository.viewmodel.BaseViewModel
import com.lanlalor.nft.ext.pageNav

class GlobalNavImp(
    private val fragment: Fragment,
    private val vm: BaseViewModel,
    private val globalAction: GlobalAction
) : GlobalNav {
    override fun pageNav(page: Page) {
        fragment.pageNav(page, vm, globalAction)
    }
}
