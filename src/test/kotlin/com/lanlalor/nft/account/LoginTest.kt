/*
 * Drives the login flows in Robolectric against a stub server started for each test instance and
 * shut down after it. Each flow launches the main activity with the agreement accepted and reaches
 * the SMS login screen through the Creation tab and the login sheet. It then checks three things:
 * the server's record of codes and users, the account row in the app's database, and whether the
 * login screen finishes. WeChat sign-in builds WXEntryActivity with an intent that carries a
 * SendAuth response. The expired-token test revokes the token at the server, restarts the activity
 * and waits for both the stored account and the interceptor token to clear.
 */
package com.lanlalor.nft.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.lanlalor.nft.AppActivity
import com.lanlalor.nft.AppDriver
import com.lanlalor.nft.AppDriver.clickDebounced
import com.lanlalor.nft.AppDriver.idle
import com.lanlalor.nft.AppDriver.shows
import com.lanlalor.nft.AppDriver.type
import com.lanlalor.nft.AppDriver.waitUntil
import com.lanlalor.nft.R
import com.lanlalor.nft.router.AppRouterActivity
import com.lanlalor.nft.wxapi.WXEntryActivity
import com.lanlalor.nft.wxapi.WxHelper
import com.melnorel.dxrepository.data.db.AppDatabase
import com.melnorel.dxrepository.data.network.okhttp.ApiRequestInterceptor
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Phone + SMS code login, WeChat sign-in, and an expired token logging out. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Started in the field initializer, so each test gets its own server before its body runs;
     * tearDown shuts it down.
     */
    private val server = AppDriver.startServer()
    private val phone = "13800138000"

    @After
    fun tearDown() = server.shutdown()

    /**
     * Reads the stored account straight from the app's database, blocking the test thread; null
     * means nobody is logged in.
     */
    private fun account() = runBlocking { AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).accountDao().account() }

    /** Taps the Creation tab (the bottom tabs are icons: Video, Home, Creation, Assistant, User). */
    private fun tapTab(main: AppActivity): Int {
        // Clicks the child at index 2 of the nav container, which is Creation in the order above;
        // the pager reports 2 only when the tab actually opened.
        AppDriver.clickNode(main.findViewById<View>(R.id.nav_container)!!, 2)
        return main.findViewById<ViewPager2>(R.id.view_pager)!!.currentItem
    }

    /** From main: the login-method sheet (agreeing to the terms when asked), then the SMS login screen. */
    private fun openSmsLogin(main: AppActivity): AppRouterActivity {
        tapTab(main)
        // The first tap on the SMS option shows the agreement prompt instead of opening the
        // screen, so after agreeing the option is tapped again.
        clickDebounced("验证码登陆")
        clickDebounced("同意并继续")
        clickDebounced("验证码登陆")
        // Robolectric records startActivity without launching anything, so the intent is taken
        // from main's shadow and built by hand.
        return Robolectric.buildActivity(AppRouterActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().also { idle(300) }
    }

    /** The intent the WeChat app sends back to WXEntryActivity after SendAuth (fields as the SDK reads them). */
    private fun wxIntent(resp: SendAuth.Resp): Intent {
        val content = "weixin://sendresp?appid=" + WxHelper.APP_ID
        val version = 0x28000000
        return Intent(ApplicationProvider.getApplicationContext(), WXEntryActivity::class.java).putExtras(Bundle().also(resp::toBundle))
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", version).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, version, "com.tencent.mm"))
    }

    /**
     * The code defaults to a non-null value so a success response carries an auth code; the cancel
     * case passes null.
     */
    private fun wxSignIn(errCode: Int, code: String? = "wx-code") =
        Robolectric.buildActivity(WXEntryActivity::class.java, wxIntent(SendAuth.Resp().also { it.errCode = errCode; it.code = code })).setup().get()

    @Test
    fun smsCodeLoginLogsInAndClosesTheLoginScreen() {
        val main = AppDriver.launchAgreed()
        val login = openSmsLogin(main)
        type(0, phone)
        clickDebounced("获取验证码")
        // The code is read back from the stub server, so the test types the one actually sent.
        assertTrue(waitUntil { server.lastCode(phone) != null })
        idle(1000)
        // One second after sending, the button shows its resend countdown.
        assertTrue(shows("重新发送("))
        type(1, server.lastCode(phone)!!)
        clickDebounced("登录")
        // Logging in also asks for the agreement, so the login button is tapped again after
        // accepting.
        clickDebounced("同意并继续")
        clickDebounced("登录")
        assertTrue(waitUntil { login.isFinishing })
        idle(300)
        // The token saved locally must be the one the server issued to this phone number.
        assertEquals(server.userByPhone(phone)!!.token, account()?.token)
        assertEquals(2, tapTab(main))
        assertFalse(shows("验证码登陆"))
    }

    @Test
    fun badNumberAndWrongCodeShowTheServersMessage() {
        val login = openSmsLogin(AppDriver.launchAgreed())
        type(0, "12345678901")
        clickDebounced("获取验证码")
        assertTrue(waitUntil { AppDriver.toast() == "Please enter a valid 11-digit mobile number" })
        type(0, phone)
        clickDebounced("获取验证码")
        assertTrue(waitUntil { server.lastCode(phone) != null })
        // Picks a code that differs from the real one: if the server sent 0000 the test types
        // 1111, otherwise 0000.
        type(1, if (server.lastCode(phone) == "0000") "1111" else "0000")
        clickDebounced("登录")
        clickDebounced("同意并继续")
        clickDebounced("登录")
        assertTrue(waitUntil { AppDriver.toast() == "Wrong or expired verification code" })
        assertFalse(login.isFinishing)
        assertNull(account())
    }

    @Test
    fun loginSheetAsksForTheAgreementBeforeLoggingIn() {
        val main = AppDriver.launchAgreed()
        tapTab(main)
        clickDebounced("验证码登陆")
        assertTrue(shows("阅读并同意以下条款"))
        // No activity was started, so the login screen waits for the agreement.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun weChatAuthResponseLogsIn() {
        val main = AppDriver.launchAgreed()
        // Reading WxHelper.api throws until the app has set it up; runCatching turns that into
        // false.
        assertTrue(waitUntil { runCatching { WxHelper.api }.isSuccess })
        wxSignIn(BaseResp.ErrCode.ERR_USER_CANCEL, null)
        assertEquals("用户取消", AppDriver.toast())
        val entry = wxSignIn(BaseResp.ErrCode.ERR_OK)
        assertTrue(entry.isFinishing)
        assertTrue(waitUntil { account() != null && ApiRequestInterceptor.token.get() == account()!!.token })
        idle(300)
        assertEquals(2, tapTab(main))
    }

    @Test
    fun expiredTokenLogsOut() {
        val controller = AppDriver.launchController()
        val main = AppDriver.agree(controller.get())
        wxSignIn(BaseResp.ErrCode.ERR_OK)
        assertTrue(waitUntil { account() != null })
        // Invalidates the token only at the server, while the app still holds it.
        server.expireToken(account()!!.token!!)
        // After pause, stop, restart and resume, both the stored account and the interceptor's
        // token must be cleared.
        controller.pause().stop().restart().start().resume()
        assertTrue(waitUntil { account() == null })
        assertTrue(waitUntil { ApiRequestInterceptor.token.get() == null })
        tapTab(main)
        // Once logged out, the Creation tab opens the login sheet again.
        assertTrue(shows("验证码登陆"))
    }
}
