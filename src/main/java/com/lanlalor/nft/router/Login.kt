package com.lanlalor.nft.router

import android.os.Parcelable
import com.lanlalor.nft.R
import kotlinx.parcelize.Parcelize

/**
 * 登录, 在新的 AppRouterActivity 中打开 login_navigation
 */
@Parcelize
class Login : RouterArg(R.id.login_navigation, true), Parcelable
