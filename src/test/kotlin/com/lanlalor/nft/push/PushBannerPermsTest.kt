/*
 * Follows three routes into the app's router: a push message's click through the Umeng push
 * handler, banner jumps, and a web page's storage permission request. routerArg finds the single
 * RouterArg among an intent's extras whatever its key, so the assertions check the route and not
 * the extra's name. storagePrompt opens a web page through the router and calls the page's
 * JavaScript bridge directly, and two tests then agree to or refuse the app's own prompt.
 */
package com.lanlalor.nft.push

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.lanlalor.nft.AppDriver
import com.lanlalor.nft.AppDriver.click
import com.lanlalor.nft.AppDriver.idle
import com.lanlalor.nft.AppDriver.shows
import com.lanlalor.nft.router.BannerArg
import com.lanlalor.nft.router.RouterArg
import com.lanlalor.nft.router.Web
import com.lanlalor.nft.router.navigateRouter
import com.lanlalor.nft.web.WebFragment
import com.melnorel.dxcore.web.bridge.WebActionImp
import com.melnorel.dxrepository.data.db.entity.Banner
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push notification's click; banner click and permission prompts. */
@RunWith(RobolectricTestRunner::class)
class PushBannerPermsTest {
    private val server = AppDriver.startServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * The assertion fails unless exactly one extra is a RouterArg.
     */
    private fun routerArg(intent: Intent?): RouterArg = intent!!.extras!!.let { e -> e.keySet().map { e.get(it) } }.filterIsInstance<RouterArg>().single()

    @Test
    fun clickedPushMessageOpensItsWebPage() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val agent = PushAgent.getInstance(app)
        val before = agent.notificationClickHandler
        val main = AppDriver.launchAgreed()
        // The app installs its own NotificationClickHandler during launch; waiting for a new
        // instance ensures the message goes to the app's handler and not to the one present
        // before.
        assertTrue(AppDriver.waitUntil { agent.notificationClickHandler.let { it is NotificationClickHandler && it !== before } })
        val url = "${server.url}/files/notice.html"
        val body = JSONObject().put("after_open", "go_custom").put("custom", """{"id":"9","jumpType":1,"url":"$url"}""")
        // after_open "go_custom" sends the click to the custom JSON payload; here jumpType 1 and a
        // URL on the stub server.
        val msg = UMessage(JSONObject().put("msg_id", "m9").put("display_type", "notification").put("body", body)).apply { clickOrDismiss = true }
        agent.notificationClickHandler.handleMessage(app, msg)
        var started: Intent? = null
        assertTrue(AppDriver.waitUntil { shadowOf(main).nextStartedActivity?.also { started = it } != null })
        // Handling the message starts an activity whose router argument is a Web route to that
        // same URL.
        assertEquals(url, (routerArg(started) as Web).url)
    }

    @Test
    fun bannerOpensItsTarget() {
        val main = AppDriver.launchAgreed()
        val url = "${server.url}/files/banner-1.png"
        AppDriver.current(main)!!.navigateRouter(BannerArg(1, Banner.JumpType.Internal.type, url))
        // An Internal banner opens the URL inside the app through a Web route.
        assertEquals(url, (routerArg(shadowOf(main).nextStartedActivity) as Web).url)
        AppDriver.current(main)!!.navigateRouter(BannerArg(1, Banner.JumpType.Browser.type, url))
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals(url, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.dataString)
    }

    /** A web page asks for storage (the bridge's requestPerms(4)); the app's prompt shows first. */
    private fun storagePrompt(): android.app.Activity {
        val main = AppDriver.launchAgreed()
        AppDriver.current(main)!!.navigateRouter(Web(url = "${server.url}/files/page.html"))
        // openStarted builds the activity that the router started, so its WebView and JavaScript
        // interface can be reached.
        val activity = AppDriver.openStarted(main)
        assertTrue(AppDriver.current(activity) is WebFragment)
        val web = AppDriver.views(activity.window.decorView).filterIsInstance<WebView>().first()
        (shadowOf(web).getJavascriptInterface("androidJs") as WebActionImp).requestPerms(4)
        // The prompt needs a short idle before it appears.
        idle(100)
        assertTrue(shows("是否开启储存权限"))
        return activity
    }

    @Test
    fun storagePromptAgreedRequestsThePermission() {
        val activity = storagePrompt()
        // Agreeing goes through clickBefore on the refusal button's text.
        AppDriver.clickBefore("暂不开启")
        assertFalse(shows("是否开启储存权限"))
        // The permission's name differs between API levels, so either a MEDIA or a STORAGE
        // permission name counts.
        assertTrue(shadowOf(activity).lastRequestedPermission!!.requestedPermissions.any { it.contains("MEDIA") || it.contains("STORAGE") })
    }

    @Test
    fun storagePromptRefusedRequestsNothing() {
        val activity = storagePrompt()
        click("暂不开启")
        assertFalse(shows("是否开启储存权限"))
        // Refusing closes the prompt without ever asking the system for a permission.
        assertNull(shadowOf(activity).lastRequestedPermission)
    }
}
