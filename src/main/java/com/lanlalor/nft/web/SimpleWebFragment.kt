/*
 * Hosts a web page whose URL, title, screen placement and login flags come from the SimpleWeb
 * navigation argument. onCreate reads that argument into flags, onCreateView inflates the binding,
 * and onViewCreated sets up the toolbar, back button and status-bar spacer before passing the URL
 * and flags to the inherited bindWebView. The base class then calls the overrides below for
 * loading state, title, status colour and bar visibility. Each of them touches the binding, so
 * they may only run while the view exists.
 */
package com.lanlalor.nft.web

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.BarUtils
import com.melnorel.dxcore.action.GlobalAction
import com.melnorel.dxcore.ext.GlobalNav
import com.melnorel.dxcore.web.AppWebViewFragment
import com.lanlalor.nft.action.GlobalNavImp
import com.lanlalor.nft.databinding.FragmentWebBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppWebViewFragment::class)
class SimpleWebFragment : Hilt_SimpleWebFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no view tree after
     * its view is gone.
     */
    private var _binding: FragmentWebBinding? = null

    @Inject
    lateinit var globalAction: GlobalAction //SDK导出Action

    /**
     * Read from the fragment's arguments on first access; a missing or null routerArg throws at
     * that point.
     */
    private val args: SimpleWebFragmentArgs by navArgs()

    /**
     * Copied from inMainScreen; when true, actionbarControl hides the toolbar and back button
     * whatever it is asked to do.
     */
    private var isNoActionBar = false

    /**
     * Throws outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Created on first use, after injection has filled globalAction.
     */
    override val globalNav: GlobalNav by lazy {
        GlobalNavImp(this, viewModel, globalAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light appearance is chosen only for pages under the same prefix that bindBars treats as
        // the privacy agreement.
        isAppearanceLight = args.routerArg.url.startsWith("https://oss.vendor.example/im-prod/agree/")
        isNoActionBar = args.routerArg.inMainScreen
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUI(binding)
    }

    private fun bindUI(binding: FragmentWebBinding) {
        bindBars(binding, args.routerArg.url)
    }

    private fun bindBars(binding: FragmentWebBinding, webUrl: String) {
        val isPrivate = webUrl.startsWith("https://oss.vendor.example/im-prod/agree/")
        //只针对隐私协议的页面背景做特殊处理
        if (isPrivate) {
            binding.emptyView.setBackgroundColor(Color.WHITE)
        }

        // The argument's title comes first; bindTitle can replace it once the page reports its own
        // title.
        binding.toolBar.setCenterTitle(args.routerArg.title)
        bindWebView(
            binding.webView,
            webUrl,
            args.routerArg.title,
            args.routerArg.inMainScreen,
            args.routerArg.isInterceptLogin,
            args.routerArg.isRequireLogged
        )
        binding.toolBar.setNavigationOnClickListener {
            webViewPage.safeGoBack()
        }
        binding.ivBack.setOnClickListener {
            webViewPage.safeGoBack()
        }
        //设置状态栏高度
        binding.vStatusBar.apply {
            val params = layoutParams as LinearLayoutCompat.LayoutParams
            params.height = BarUtils.getStatusBarHeight()
            layoutParams = params
        }
        // Both bars start hidden; the agreement page then shows the toolbar below, bypassing the
        // isNoActionBar check.
        actionbarControl(true, true)

        if (isPrivate) {
            binding.toolBar.visibility = View.VISIBLE
        }
    }

    override fun onLoadedWebUrl() {
        binding.emptyView.showLoadingView()
    }

    override fun urlLoadFinished(webView: WebView?, url: String?) {
        binding.emptyView.showContentView()
    }


    override fun bindTitle(title: String?) {
        binding.toolBar.setCenterTitle(title)
    }

    override fun setStatusBar(color: Int) {
        binding.vStatusBar.setBackgroundColor(color)
    }

    override fun hideActionbar(isHide: Boolean, isHideBackBut: Boolean) {
        actionbarControl(isHide, isHideBackBut)
    }

    override fun fullScreen(isFull: Boolean) {
        // Acts only on a change of state: entering full screen hides both bars and the spacer,
        // while leaving it brings back the spacer alone.
        if (isFull) {
            if (binding.vStatusBar.visibility == View.VISIBLE) {
                actionbarControl(true, true)
                binding.vStatusBar.visibility = View.GONE
            }
        } else {
            if (binding.vStatusBar.visibility == View.GONE) {
                binding.vStatusBar.visibility = View.VISIBLE
            }
        }
    }

    private fun actionbarControl(isHide: Boolean, isHideBackBut: Boolean) {
        // Example: with isNoActionBar true, actionbarControl(false, false) still sets both views
        // to GONE.
        binding.toolBar.visibility = if (!isHide && !isNoActionBar) View.VISIBLE else View.GONE
        binding.ivBack.visibility = if (!isHideBackBut && !isNoActionBar) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
