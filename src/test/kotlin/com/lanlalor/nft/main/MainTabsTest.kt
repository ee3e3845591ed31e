/*
 * Checks the main screen against a stub server that AppDriver starts before the application
 * exists. Tests reach the bottom bar's tabs through its Compose node index, then read the shown
 * page from ViewPager2. They compare the page list with the login state and review mode, and
 * follow a version check through the update dialog, the download service and the install intent.
 * Config.isReview is a static flag that one test sets, so tearDown clears it along with the
 * server.
 */
package com.lanlalor.nft.main

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.lanlalor.nft.AppActivity
import com.lanlalor.nft.AppDriver
import com.lanlalor.nft.AppDriver.click
import com.lanlalor.nft.AppDriver.idle
import com.lanlalor.nft.AppDriver.shows
import com.lanlalor.nft.R
import com.lanlalor.nft.account.dialog.LoginMethodDialog
import com.lanlalor.nft.main.home.HomeFragment
import com.lanlalor.nft.services.ApkDownloadService
import com.lanlalor.nft.web.WebFragment
import com.melnorel.dxrepository.Config
import com.melnorel.dxrepository.data.network.okhttp.download.Downloader
import com.melnorel.dxrepository.data.network.service.ApiService
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Main tabs; version check, APK download and install. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the app (and its Retrofit) is made after the stub server starts
class MainTabsTest {
    private val server = AppDriver.startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() { server.shutdown(); Config.isReview = false }

    private fun start(): MainFragment {
        val activity = AppDriver.launchAgreed()
        // launchAgreed returns the activity, and its current fragment is expected to be the main
        // tabs screen.
        return AppDriver.current(activity) as MainFragment
    }

    /** Clicks the bottom bar's [i]-th tab; returns the page the pager shows. */
    private fun tab(main: MainFragment, i: Int): androidx.fragment.app.Fragment? {
        val bar = main.requireView().findViewById<ComposeView>(R.id.nav_container)
        AppDriver.clickNode(bar, i)
        idle(200)
        val pager = AppDriver.views(main.requireView()).filterIsInstance<ViewPager2>().first()
        // FragmentStateAdapter tags each page "f" plus its item id, so this finds the fragment for
        // the pager's current item. If a click did not move the pager, the page that was already
        // shown is returned.
        return main.childFragmentManager.findFragmentByTag("f" + main.mainAdapter.getItemId(pager.currentItem))
    }

    private fun webUrl(page: androidx.fragment.app.Fragment?): String? =
        (page as WebFragment).requireView().let { v -> AppDriver.views(v).filterIsInstance<WebView>().first() }.let { shadowOf(it).lastLoadedUrl }

    @Test
    fun loggedInUserSwitchesTabs() {
        val main = start()
        AppDriver.signIn(server, "13800000001")
        // signIn only returns once the sign-in is sent; the view model's login state changes
        // later, so the test waits for it.
        assertTrue(AppDriver.waitUntil { main.viewModel.isLogged() })
        // Signed in, the pager holds five pages, so indexes 2, 4 and 1 below are Creation, User
        // and Home.
        assertEquals(listOf(MainPage.Video, MainPage.Home, MainPage.Creation, MainPage.Assistant, MainPage.User), main.mainAdapter.getData())
        assertEquals(ApiService.mainCreationUrl, webUrl(tab(main, 2)))
        assertEquals(ApiService.mainUserUrl, webUrl(tab(main, 4)))
        assertTrue(tab(main, 1) is HomeFragment)
    }

    @Test
    fun switchingTabsLoggedOutOpensTheLoginDialog() {
        val main = start()
        // Signed out, tapping tab 1 (Home) leaves the pager on the video page and opens the login
        // dialog on the activity's fragment manager.
        assertEquals(ApiService.mainVideoUrl, webUrl(tab(main, 1)))
        assertTrue(main.requireActivity().supportFragmentManager.findFragmentByTag("LoginMethodDialog") is LoginMethodDialog)
    }

    @Test
    fun reviewModeShowsHomeAndUser() {
        Config.isReview = true
        val main = start()
        assertEquals(listOf(MainPage.Home, MainPage.User), main.mainAdapter.getData())
        // In review mode only Home and User are built; the Home page is resumed, and the User page
        // exists and has loaded its URL without being selected.
        assertTrue(main.childFragmentManager.findFragmentByTag("f${MainTab.Home.id}")!!.isResumed)
        assertEquals(ApiService.mainUserUrl, webUrl(main.childFragmentManager.findFragmentByTag("f${MainTab.User.id}")))
    }

    @Test
    fun newerVersionDownloadsTheApkAndAsksToInstallIt() {
        // The stub reports a version code that this test treats as newer than the app's own, so
        // the check offers an update.
        server.versionCode = 441
        start()
        val service = Robolectric.buildService(ApkDownloadService::class.java).create()
        // Robolectric runs no services by itself; this makes bindService to ApkDownloadService
        // return the real service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ApkDownloadService::class.java), service.get().onBind(null))
        assertTrue(AppDriver.waitUntil { shows("新版本抢先体验") })
        assertTrue(shows("取消"))
        click("立即更新")
        val started = shadowOf(app).nextStartedService
        // Tapping the update button starts the service with the APK's URL on the stub server as
        // the intent data.
        assertEquals("${server.url}/files/app.apk", started.dataString)
        // The command is delivered by hand with the started intent so the service actually runs
        // the download.
        service.withIntent(started).startCommand(0, 1)
        val file = Downloader.createFile(app, started.dataString!!)
        var install: Intent? = null
        assertTrue(AppDriver.waitUntil { shadowOf(app).nextStartedActivity?.also { install = it } != null })
        // The file at Downloader's path for that URL must hold exactly the bytes the server
        // served.
        assertArrayEquals(server.file("app.apk"), file.readBytes())
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The update dialog closes once the install intent has been sent.
        assertTrue(AppDriver.waitUntil { !shows("新版本抢先体验") })
    }

    @Test
    fun forcedUpdateHidesCancel() {
        server.versionCode = 441
        server.forceUpdate = true
        start()
        assertTrue(AppDriver.waitUntil { shows("立即更新") })
        // With forceUpdate set, the dialog offers only the update button and no cancel button.
        assertFalse(shows("取消"))
    }
}
