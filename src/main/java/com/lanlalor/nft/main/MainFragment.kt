/*
 * Hosts the main screen: a ViewPager2 of main pages from MainAdapter, a ComposeView with the
 * bottom tabs, and a ComposeView for the version-update dialog. The page list arrives from
 * viewModel.mainPagesFlow. Each selected page updates selectedPage, which the bottom tabs read,
 * and selecting User also refreshes UserViewModel. Requests on globalAction.mainPageFlow move the
 * pager to a page and forward any child tab. subscribe starts in onCreate, but its collectors run
 * only once the fragment is STARTED, which is after onViewCreated has set mainAdapter and binding.
 */
package com.lanlalor.nft.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.melnorel.dxcore.action.GlobalAction
import com.melnorel.dxui.base.FullFragment
import com.lanlalor.nft.R
import com.lanlalor.nft.databinding.FragmentMainBinding
import com.lanlalor.nft.main.user.UiAction
import com.lanlalor.nft.main.user.UserViewModel
import com.lanlalor.nft.router.DialogArg
import com.lanlalor.nft.router.DialogDest
import com.lanlalor.nft.router.navigateRouter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanlalor.nft.router.RouterArg
import com.lanlalor.nft.version.VersionUpdateDialog

/**
 * 主页
 */
@AndroidEntryPoint(FullFragment::class)
class MainFragment : Hilt_MainFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws if it is read outside
     * that window.
     */
    private var _binding: FragmentMainBinding? = null
    private val binding: FragmentMainBinding get() = _binding!!

    @Inject
    lateinit var globalAction: GlobalAction

    lateinit var mainAdapter: MainAdapter
    /**
     * Scoped to the main_navigation graph, so the fragments in that graph share this instance.
     */
    val viewModel: MainViewModel by hiltNavGraphViewModels(R.id.main_navigation)

    private val userViewModel by hiltNavGraphViewModels<UserViewModel>(R.id.main_navigation)

    // 底部tab的选中状态
    private var selectedPage by mutableStateOf<MainPage>(MainPage.Home)

    /**
     * Keeps selectedPage in step with the pager, whether the change came from a tab click or from
     * a mainPageFlow request.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            val page = mainAdapter.getData()[position]
            selectedPage = page
            refreshPageByTab(page.tab)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isAppearanceLight = false
        subscribe()
    }

    private fun subscribe() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 订阅主页切换事件
                globalAction.mainPageFlow.collectLatest { tab ->
                    LogUtils.d(tab)
                    // pagePosition returns -1 for an id that is not in the list; the check below
                    // skips such requests and leaves them pending.
                    val pagePosition = mainAdapter.pagePosition(tab.page)
                    if (pagePosition >= 0 && pagePosition < mainAdapter.getData().size) {
                        binding.viewPager.setCurrentItem(pagePosition, false)
                        tab.childTab?.let { globalAction.accept(it) } // Pass to child tab
                        // Sends a default MainTab after handling, so the same request is not
                        // applied again when collection restarts at the next STARTED.
                        globalAction.accept(com.melnorel.dxcore.action.MainTab()) // Reset the pending main tab
                    }
                }
            }
        }
        // Runs again each time the fragment returns to STARTED, so user info and main data are
        // reloaded whenever the screen comes back.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.refreshUserInfo()
                viewModel.accept(MainAction.Refresh)
            }
        }
    }

    private fun isReview() = false

    private fun toLogin() {
        navigateRouter(DialogArg(DialogDest.LoginMethod))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        binding.navContainer.apply {
            // Ties each composition to the view lifecycle, so it is disposed with the fragment's
            // view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // selectedPage is snapshot state, so the tabs recompose whenever the pager changes
                // page.
                MainBottomTabs(
                    viewModel = viewModel,
                    page = selectedPage,
                    onPageClick = ::onPageChange,
                    onRouterArg = { navigateRouter(it) },
                    onLoginRequired = ::toLogin,
                )
            }
        }
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MainContainer(
                    viewModel = viewModel,
                    onRoute = { navigateRouter(it) },
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUI()
    }

    private fun subscribeUI() {
        bindUI(binding)
    }

    private fun bindUI(binding: FragmentMainBinding) {
        bindBottomNavPage(binding)
    }

    private fun bindBottomNavPage(binding: FragmentMainBinding) {
        mainAdapter = MainAdapter(this)
        binding.viewPager.apply {
            // With a limit of 5 pages on each side of the current one, the six main pages all stay
            // created once they are loaded.
            offscreenPageLimit = 5
            // Swiping is off, so pages change only through setCurrentItem calls from the tabs or
            // from mainPageFlow.
            isUserInputEnabled = false
            adapter = mainAdapter
        }
        binding.viewPager.registerOnPageChangeCallback(pageCallback)
        // Collected in the view lifecycle scope, so it stops when the view is destroyed and
        // restarts with the new adapter if the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mainPagesFlow
                .distinctUntilChanged()
                .collectLatest {
                    mainAdapter.setPages(it)
                }
        }
    }

    private fun refreshPageByTab(tab: MainTab) {
        // 切换到我的页面时刷新数据
        when (tab) {
            MainTab.User -> {
                userViewModel.accept(UiAction.Refresh)
            }

            else -> {
                // no-op
            }
        }
    }

    private fun onPageChange(page: MainPage) {
        // Looks the page up by equality in the current list and jumps there without animation.
        binding.viewPager.setCurrentItem(mainAdapter.getData().indexOf(page), false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is removed while binding is still set, because binding throws once _binding
        // is null.
        binding.viewPager.unregisterOnPageChangeCallback(pageCallback)
        _binding = null
    }

}

@Composable
fun MainContainer(viewModel: MainViewModel, onRoute: (RouterArg) -> Unit) {
    // The dialog starts with a null version until the flow emits one.
    val state = viewModel.appVersion.collectAsStateWithLifecycle(null)
    // Keyed on the emitted value, so show is recomputed for each new version: it is true when that
    // version is above 440. Dismissing hides the dialog only until another value arrives.
    val show = remember(state.value) { mutableStateOf((state.value?.version ?: 0) > 440) }
    VersionUpdateDialog(show = show.value, version = state.value) {
        show.value = false
    }
}
