/*
 * Shows a web page inside a fragment built on a shared web-view base, setting up the bars around
 * the page and passing app events and permission results into the page as JavaScript calls.
 * onCreate reads the navigation arguments and starts four collectors tied to the fragment
 * lifecycle: payment completion, child-tab changes, refresh requests, and a permission recheck on
 * each start. onCreateView inflates the binding and a Compose layer whose WebScreen follows
 * requestPerms, and onViewCreated then sets up the bars and passes the WebView to bindWebView. The
 * base class calls back into the overrides for loading state, titles, status bar colour, action
 * bar visibility and permission checks.
 */
package com.lanlalor.nft.web

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.melnorel.dxcore.action.ChildTab
import com.melnorel.dxcore.action.GlobalAction
import com.melnorel.dxcore.action.PayFinished
import com.melnorel.dxcore.ext.GlobalNav
import com.melnorel.dxcore.ext.hasPermissions
import com.melnorel.dxcore.web.AppWebViewFragment
import com.melnorel.dxcore.web.bridge.WebPerms
import com.melnorel.dxrepository.data.network.service.ApiService
import com.melnorel.dxui.util.PermissionsHelper
import com.lanlalor.nft.action.GlobalNavImp
import com.lanlalor.nft.databinding.FragmentWebBinding
import com.lanlalor.nft.ext.checkStoragePerms
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(AppWebViewFragment::class)
class WebFragment : Hilt_WebFragment() {

    private var _binding: FragmentWebBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    private val args: WebFragmentArgs by navArgs()
    /**
     * Read once from the navigation arguments and used both for setting up the bars and for
     * matching the main video URL.
     */
    private val webUrl: String by lazy { args.routerArg.url }

    @Inject
    lateinit var globalAction: GlobalAction

    /**
     * Built on first access, so globalAction must already be injected by then.
     */
    override val globalNav: GlobalNav by lazy {
        GlobalNavImp(this, viewModel, globalAction)
    }

    /**
     * When true, actionbarControl hides the toolbar and the back button whatever the page asks
     * for.
     */
    private var isNoActionBar: Boolean = false

    /**
     * Compose state, so each write recomposes WebScreen with the new mode.
     */
    private var requestPerms by mutableIntStateOf(WebPerms.NONE)
    /**
     * Keeps the last permission the page requested, so the STARTED collector can report its state
     * again; it is never reset, so every later start reports it again.
     */
    private var checkDeniedPerms: Int = WebPerms.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isAppearanceLight = args.routerArg.url.startsWith("https://oss.vendor.example/im-prod/agree/")
        isNoActionBar = args.routerArg.inMainScreen
        // Subscribing here ties the collectors to the fragment lifecycle rather than the view
        // lifecycle.
        subscribe()
    }

    private fun subscribe() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                globalAction.payFinishedFlow.collectLatest {
                    LogUtils.d(it)
                    // Only recharge payments ask the page to check the order status again.
                    if (it.type == PayFinished.Type.Recharge) {
                        binding.webView.evaluateJavascript("javascript:orderStatusByResult()",null)
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                globalAction.childTabFlow.collectLatest {
                    // Only the fragment showing the main video URL reacts, and only to Video or
                    // VideoLibrary tabs.
                    if (webUrl == ApiService.mainVideoUrl &&
                        (it.tab == ChildTab.Tab.Video
                                || it.tab == ChildTab.Tab.VideoLibrary)
                    ) {
                        it.url?.let { url ->
                            binding.webView.loadUrl(url)
                        }
                        // Sends a new ChildTab through globalAction after handling the event,
                        // whether or not the event carried a URL.
                        globalAction.accept(ChildTab())
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                globalAction.refreshFlow.collectLatest {
                    binding.webView.evaluateJavascript("javascript:refreshUserInfo()",null)
                }
            }
        }
        // On each start, report the state of the last requested permission back to the page
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs each time the fragment reaches STARTED; NONE or any other code reports
                // nothing. For example, after the page requests RECORD_AUDIO, each return to the
                // foreground sends the current grant state to the page.
                when (checkDeniedPerms) {
                    WebPerms.RECORD_AUDIO -> {
                        val grant = this@WebFragment.hasPermissions(PermissionsHelper.RECORD_AUDIO)
                        requestedWebPerms(checkDeniedPerms, grant)
                    }
                    WebPerms.FILE_R_W -> {
                        val grant = this@WebFragment.hasPermissions(PermissionsHelper.READ_AND_WRITE)
                        requestedWebPerms(checkDeniedPerms, grant)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebBinding.inflate(inflater, container, false)
        binding.composeContainer.apply {
            // The composition is disposed together with the view tree, matching the point where
            // onDestroyView clears the binding.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // onStoragePerm sets the mode back to NONE, and onResult reports a grant to the
                // page.
                WebScreen(
                    mode = requestPerms,
                    onStoragePerm = { requestPerms = WebPerms.NONE },
                    onResult = ::onGrantedPerms
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUI(binding)
    }

    private fun bindUI(viewBinding: FragmentWebBinding) {
        viewBinding.webView.overScrollMode = View.OVER_SCROLL_NEVER
        bindBars(viewBinding, webUrl)
    }

    private fun bindBars(viewBinding: FragmentWebBinding, webUrl: String) {
        val isAgreementPage = webUrl.startsWith("https://oss.vendor.example/im-prod/agree/")
        if (isAgreementPage) {
            viewBinding.emptyView.setBackgroundColor(Color.WHITE)
        }
        viewBinding.apply {
            toolBar.setCenterTitle(args.routerArg.title)
            bindWebView(
                webView,
                webUrl,
                args.routerArg.title,
                args.routerArg.inMainScreen,
                args.routerArg.isInterceptLogin,
                args.routerArg.isRequireLogged
            )
            // The toolbar navigation and the back icon both go through safeGoBack.
            toolBar.setNavigationOnClickListener {
                webViewPage.safeGoBack()
            }
            ivBack.setOnClickListener {
                webViewPage.safeGoBack()
            }
        }

        // Sets the status-bar spacer to the system status bar height; the cast requires the
        // spacer's parent to be a LinearLayoutCompat.
        val paramsVStatusBar = binding.vStatusBar.layoutParams as LinearLayoutCompat.LayoutParams
        paramsVStatusBar.height = BarUtils.getStatusBarHeight()
        binding.vStatusBar.layoutParams = paramsVStatusBar

        // If the spacer is visible, this hides the spacer, the toolbar and the back button.
        fullScreen(true)

        // Agreement pages show the toolbar again after fullScreen has hidden it.
        if (isAgreementPage) {
            viewBinding.toolBar.visibility = View.VISIBLE
        }

    }

    override fun onLoadedWebUrl() {
        binding.emptyView.showLoadingView()
    }

    override fun urlLoadFinished(webView: WebView?, url: String?) {
        binding.emptyView.showContentView()
        // Calls windowIosApp in the page after every finished load.
        binding.webView.loadUrl("javascript:windowIosApp()")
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

    /**
     * Checks the spacer's current visibility first, so repeated calls with the same flag do
     * nothing; leaving full screen shows only the spacer and leaves the toolbar as it is.
     */
    override fun fullScreen(isFull: Boolean) {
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
        binding.apply {
            // isNoActionBar takes priority over the page's request to show the bars.
            toolBar.visibility = if (isHide || isNoActionBar) View.GONE else View.VISIBLE
            ivBack.visibility = if (isHideBackBut || isNoActionBar) View.GONE else View.VISIBLE
        }
    }

    override fun checkHasPerms(perms: Int): Boolean {
        LogUtils.d("checkHasPerms: $perms")
        // Any unknown permission code is reported as not granted.
        val grant = when (perms) {
            WebPerms.RECORD_AUDIO -> {
                hasPermissions(PermissionsHelper.RECORD_AUDIO)
            }
            WebPerms.FILE_R_W -> {
                checkStoragePerms()
            }
            else -> {
                false
            }
        }
        LogUtils.d("checkHasPerms: $grant")
        return grant
    }

    override fun requestPerms(perms: Int) {
        // Setting requestPerms makes WebScreen recompose, and checkDeniedPerms keeps the code for
        // the check on the next start.
        requestPerms = perms
        checkDeniedPerms = perms
    }

    private fun onGrantedPerms(perms: Int) {
        // This path reports only grants; a denial reaches the page only through the check on
        // start.
        requestedWebPerms(perms, true)
    }

    private fun requestedWebPerms(perms: Int, grant: Boolean) {
        // For example, perms 3 and grant false give "javascript:requestedPermissions(3,false)".
        val params = "javascript:requestedPermissions($perms,${grant})"
        webViewPage.view.evaluateJavascript(params, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, since the fragment can outlive its view.
        _binding = null
    }


}
