/*
 * Tests the JS bridge that the main page's Video tab exposes to its WebView under the name
 * androidJs. openVideoTab launches with consent given, signs in, waits for the logged-in state,
 * taps the first bottom tab, and takes the WebView that loaded the main video URL. It then calls
 * the bridge methods directly, as page script would. Outcomes are read from the bridge's own
 * answers, the started activity, the database, the last script the WebView evaluated, toasts, and
 * dialogs.
 */
package com.lanlalor.nft.web

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.alipay.sdk.app.PayTask
import com.lanlalor.nft.AppActivity
import com.lanlalor.nft.AppDriver
import com.lanlalor.nft.AppDriver.click
import com.lanlalor.nft.AppDriver.idle
import com.lanlalor.nft.AppDriver.shows
import com.lanlalor.nft.AppDriver.waitUntil
import com.lanlalor.nft.R
import com.lanlalor.nft.main.MainFragment
import com.lanlalor.nft.realverify.IdCardFillInFragment
import com.lanlalor.nft.router.AppRouterActivity
import com.melnorel.dxcore.web.bridge.WebActionImp
import com.melnorel.dxrepository.data.db.AppDatabase
import com.melnorel.dxrepository.data.network.service.ApiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** A web page and its JS bridge "androidJs", and Alipay from a page, on the main Video tab's page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the app (and its Retrofit) is made after the stub server starts
class WebBridgeTest {
    /**
     * One stub server per test, shut down in tearDown.
     */
    private val server = AppDriver.startServer()
    private lateinit var web: WebView
    private lateinit var activity: AppActivity
    /**
     * The token captured right after sign-in, which the later checks look for in the bridge's
     * token answer.
     */
    private var token = ""

    @After
    fun tearDown() = server.shutdown()

    /** Launches, agrees, logs in, taps the bottom bar's first tab (Video); returns its page's bridge as the page sees it. */
    private fun openVideoTab(): WebActionImp {
        activity = AppDriver.launchAgreed()
        val main = AppDriver.current(activity) as MainFragment
        AppDriver.signIn(server, "13800000001")
        // Read from the request interceptor right after sign-in, so it is the token the app sends
        // with its requests.
        token = com.melnorel.dxrepository.data.network.okhttp.ApiRequestInterceptor.token.get()
        assertTrue(AppDriver.waitUntil { main.viewModel.isLogged() })
        // Index 0 of the nav container is the first tab; the 600 ms idle gives its page time to
        // load.
        AppDriver.clickNode(main.requireView().findViewById(R.id.nav_container), 0)
        idle(600)
        // The WebView is picked by the URL it last loaded rather than by position; first() fails
        // if none has loaded the main video URL.
        web = AppDriver.views(activity.window.decorView).filterIsInstance<WebView>().first { shadowOf(it).lastLoadedUrl == ApiService.mainVideoUrl }
        return shadowOf(web).getJavascriptInterface("androidJs") as WebActionImp
    }

    @Test
    fun pageGetsTheLoggedInToken() {
        val js = openVideoTab()
        // The token answer itself is the failure message, so a mismatch shows what the page
        // received.
        assertTrue(js.onGetToken(), js.onGetToken().contains(token))
    }

    @Test
    fun navigationSixOpensRealNameVerification() {
        val js = openVideoTab()
        // Navigation code 6 with no extra argument must start the router activity, which the test
        // then builds from that intent to see which fragment it shows.
        js.onNavigation(6, null)
        idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AppRouterActivity::class.java.name, intent.component?.className)
        val router = Robolectric.buildActivity(AppRouterActivity::class.java, intent).setup().get()
        idle()
        assertTrue(AppDriver.current(router) is IdCardFillInFragment)
    }

    @Test
    fun signOutLogsOut() {
        val js = openVideoTab()
        js.onSignOut()
        val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
        // Sign-out counts as done once the stored account is gone and the bridge's token answer no
        // longer contains the old token.
        assertTrue(waitUntil { runBlocking { db.accountDao().account() } == null && !js.onGetToken().contains(token) })
    }

    @Test
    fun aliPayUnpaidReachesThePage() {
        val js = openVideoTab()
        js.aliPay("app_id=1&biz_content=order")
        // The page is told to re-check the order through this script call once the payment
        // returns.
        assertTrue(waitUntil { shadowOf(web).lastEvaluatedJavascript == "javascript:orderStatusByResult()" })
        // The order string reaches PayTask unchanged, and the cancelled-payment message is shown
        // as a toast.
        assertEquals("app_id=1&biz_content=order", PayTask.lastOrder)
        assertEquals("用户中途取消", AppDriver.toast())
    }

    @Test
    fun requestPermsWithoutPermissionAsksAndDeclines() {
        val js = openVideoTab()
        // Permission code 2 asks for recording; the test holds no such permission, so a dialog is
        // expected instead of a direct result.
        js.requestPerms(2)
        idle()
        assertTrue(shows("是否开启录音权限"))
        click("暂不开启")
        assertFalse(shows("是否开启录音权限"))
        assertFalse(js.checkHasPerms(2))
        // Declining must not call back into the page; orEmpty covers a WebView that has evaluated
        // no script yet.
        assertFalse(shadowOf(web).lastEvaluatedJavascript.orEmpty().startsWith("javascript:requestedPermissions"))
    }
}
