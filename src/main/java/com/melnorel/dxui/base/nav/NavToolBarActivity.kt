/*
 * Base activity that inflates a layout holding a nav host fragment, a toolbar, three menu slots
 * and a Compose notification area, then wires them in onCreate. The navigation graph given as
 * startGraph is inflated, passed to the setStartDestination hook, and set with the intent extras
 * as start arguments. The toolbar is bound to the NavController through NavigationUIHelper using
 * an AppBarConfiguration built from topLevelDestinationIds. The notification is shown only while
 * two Compose state flags are both true. Every method that touches binding needs onCreate to have
 * run first.
 */
package com.melnorel.dxui.base.nav

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.melnorel.dxui.AppToolbar
import com.melnorel.dxui.R
import com.melnorel.dxui.base.BaseActivity
import com.melnorel.dxui.base.MessageNotification
import com.melnorel.dxui.databinding.ActivityNavToolBarBinding

/**
 * 带 navigation 和 toolbar 的 activity
 */
abstract class NavToolBarActivity(startGraph: Int, topLevelDestinationIds: Set<Int>) : BaseActivity() {

    /**
     * Kept from the constructor because they are only used later, in onCreate.
     */
    private val startGraph = startGraph
    private val topLevelDestinationIds = topLevelDestinationIds
    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    private lateinit var binding: ActivityNavToolBarBinding
    private lateinit var _navHost: NavHostFragment
    private lateinit var appBarConfiguration: AppBarConfiguration

    val navHost: NavHostFragment get() = _navHost
    val toolbar: AppToolbar get() = binding.toolBar

    // 子类可在设置导航图之前修改其起始目的地
    protected open fun setStartDestination(navGraph: NavGraph) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNavToolBarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        _navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        navController = _navHost.navController

        navController.apply {
            // The graph is inflated apart from setGraph so the subclass hook can edit it before it
            // is installed.
            val graph = navInflater.inflate(startGraph)
            setStartDestination(graph)
            // Intent extras become the start destination's arguments.
            setGraph(graph, intent.extras)
        }

        // Destinations in topLevelDestinationIds count as top level for up navigation, and there
        // is no drawer.
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                // When there is nothing to navigate up to, the press becomes a back press, and
                // true reports it as handled.
                onBackPressed()
                true
            }
            .build()

        this@NavToolBarActivity.setSupportActionBar(binding.toolBar)
        // Titles are turned off because the toolbar shows its own centre title.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // toolbar 跟随 destination 变化, 不显示标题
        NavigationUIHelper.setupWithNavController(
            binding.toolBar,
            navController,
            appBarConfiguration
        )

        // The composition is released when the view tree's lifecycle is destroyed.
        binding.composeNotification.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    /**
     * Both flags are Compose state, so changing either one recomposes the notification content.
     */
    private var _showNotification by mutableStateOf(false)

    private var _enableNotification by mutableStateOf(true)

    /**
     * Each call replaces the earlier content.
     */
    fun setNotificationContent(content: @Composable () -> Unit) {
        binding.composeNotification.setContent {
            // Example: with show true and enable false, nothing is shown. Enabling again brings it
            // back without calling showNotification, because _showNotification stays true.
            val show = _showNotification && _enableNotification
            // Remembered so the same dismiss lambda is kept across recompositions. Dismissing
            // clears only _showNotification.
            val onDismiss = remember(this) { { _showNotification = false } }
            MessageNotification(
                visible = show,
                content = content,
                onDismiss = onDismiss
            )
        }
    }

    fun showNotification(show: Boolean = true) {
        _showNotification = show
    }

    fun enableNotification(enable: Boolean) {
        _enableNotification = enable
    }

    /**
     * This replaces the listener from NavigationUIHelper, so the navigation button stops calling
     * navigateUp.
     */
    protected fun setNavigationOnClickListener(listener: View.OnClickListener) {
        binding.toolBar.setNavigationOnClickListener(listener)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to super only when navigateUp returns false.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    fun setCenterTitle(title: CharSequence?) {
        binding.toolBar.setCenterTitle(title)
    }

    fun setCenterTitleColor(@ColorInt color: Int) {
        binding.toolBar.setCenterTitleColor(color)
    }

    fun setToolbarBackground(@ColorInt color: Int) {
        binding.toolBar.setBackgroundColor(color)
    }

    fun setNavigationIcon(@DrawableRes icon: Int) {
        binding.toolBar.setNavigationIcon(icon)
    }

    /**
     * A null listener removes any earlier click handler. The slot is made visible on every call.
     */
    fun setMenu1(@DrawableRes icon: Int, clickListener: ((View) -> Unit)? = null) {
        binding.imgMenu1.setImageResource(icon)
        binding.imgMenu1.setOnClickListener(clickListener?.let {
            View.OnClickListener(it)
        })
        binding.imgMenu1.visibility = View.VISIBLE
    }

    fun setMenu2(@DrawableRes icon: Int, clickListener: ((View) -> Unit)? = null) {
        binding.imgMenu2.setImageResource(icon)
        binding.imgMenu2.setOnClickListener(clickListener?.let {
            View.OnClickListener(it)
        })
        binding.imgMenu2.visibility = View.VISIBLE
    }

    /**
     * Same pattern as setMenu1, using text instead of an icon.
     */
    fun setMenu3(text: String, clickListener: ((View) -> Unit)? = null) {
        binding.txtMenu3.text = text
        binding.txtMenu3.setOnClickListener(clickListener?.let {
            View.OnClickListener(it)
        })
        binding.txtMenu3.visibility = View.VISIBLE
    }

}
