/*
 * Sets process-wide defaults once, when the companion initialises: API hosts, mock off, app
 * version, empty-layout images, the refresh header and the load-more view. onCreate then
 * initialises the utility libraries. It also starts a coroutine that lasts as long as the app and
 * turns each WeChat login code from GlobalAction into an account-repository login, showing a toast
 * when the login fails.
 */
package com.lanlalor.nft

import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.melnorel.dxcore.action.GlobalAction
import com.melnorel.dxrepository.data.account.AccountDataSource
import com.melnorel.dxui.util.ToastHelper
import com.melnorel.dxrepository.Config
import com.melnorel.dxrepository.viewmodel.DataApplication
import com.melnorel.dxui.EmptyLayout
import com.lanlalor.nft.ui.view.CustomLoadMoreView
import com.lanlalor.nft.utils.UMHelper
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@HiltAndroidApp(DataApplication::class)
class AppApplication : Hilt_AppApplication() {

    // 由 Hilt 注入
    @Inject
    lateinit var globalAction: GlobalAction

    /**
     * Lazy defers creating the AccountDataSource until get() is first called, which happens when
     * the first login code arrives rather than at startup.
     */
    @Inject
    lateinit var accountRepository: dagger.Lazy<AccountDataSource>

    // 初始化第三方库
    override fun onCreate() {
        // Hilt injects the fields during super.onCreate(), so globalAction and accountRepository
        // must not be touched before this call.
        super.onCreate()
        Utils.init(this)
        UMHelper.preInit(this)
        // 微信登录: WXEntryActivity hands the SendAuth code on as WxLogin; it is exchanged here.
        MainScope().launch {
            globalAction.wxLogin.collect {
                val resp = accountRepository.get().wxLogin(it.code)
                // When a failed response carries no message, the fixed fallback text is shown
                // instead.
                if (resp.isFail) ToastHelper.showShort(resp.message ?: "微信登录失败")
            }
        }
    }

    companion object {

        // 类加载时执行一次的全局配置
        init {
            Config.setHost(
                "https://api.example",
                "https://api.example/gpt-h5",
                "ChatGP",
                "ChatGPD",
            )

            Config.enableMock = false
            Config.appVersion = "1.0.0"

            // 修改缺省的空布局
            EmptyLayout.setGlobalDrawable(R.raw.loading, R.drawable.ic_data_empty, R.drawable.ic_data_empty, R.drawable.ic_data_empty)

            // 设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                ClassicsHeader(context)
            }
            // 上拉加载
            LoadMoreModuleConfig.defLoadMoreView = CustomLoadMoreView()
        }
    }
}
