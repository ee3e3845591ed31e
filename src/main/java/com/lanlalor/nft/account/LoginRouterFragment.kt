/*
 * Acts only as a routing step: as soon as it is created, it navigates to the quick login screen,
 * and it shows an empty placeholder view.
 */
package com.lanlalor.nft.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanlalor.nft.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 登录入口，跳转到具体登录页
 */
@AndroidEntryPoint(Fragment::class)
class LoginRouterFragment : Hilt_LoginRouterFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view exists, and passes this screen's own destination id
        // along with the target.
        navigateWithAnim(R.id.quickLoginFragment, R.id.loginRouterFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A bare View is enough, because the fragment has already navigated away in onCreate.
        return View(requireContext())
    }
}
