/*
 * Runs the real-name verification page and the AI entry gate, which sends a user to login, to
 * verification, and after the free uses to the unlock-member dialog. Each test launches the app,
 * signs in unless told not to, and reads started activities through the single RouterArg in their
 * extras. Local state comes from the Room account row, and server state from the stub's user
 * records. fillIn has to come after an AI entry click, because that click starts the verification
 * page.
 */
package com.lanlalor.nft.realverify

import android.content.Intent
import com.lanlalor.nft.AppActivity
import com.lanlalor.nft.AppDriver
import com.lanlalor.nft.AppDriver.click
import com.lanlalor.nft.AppDriver.clickDebounced
import com.lanlalor.nft.AppDriver.toast
import com.lanlalor.nft.AppDriver.waitUntil
import com.lanlalor.nft.ai.member.UnlockMemberDialog
import com.lanlalor.nft.router.AiAudioConversation
import com.lanlalor.nft.router.AppRouterActivity
import com.lanlalor.nft.router.Login
import com.lanlalor.nft.router.RealVerifyFillIn
import com.lanlalor.nft.router.RouterArg
import com.lanlalor.nft.router.Web
import com.melnorel.dxrepository.data.db.AppDatabase
import com.melnorel.dxrepository.data.network.service.ApiService
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication

/** Real-name verification; the AI gate, the unlock-member dialog and the home member icon. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the app is made at launch(), after the stub server: its Retrofit takes the stub's host
class RealVerifyTest {
    /**
     * The server starts before the app is created, as the annotation above requires.
     */
    private val server = AppDriver.startServer()
    private val phone = "13800000007"
    /**
     * A fixed ID number that the stub server accepts.
     */
    private val id = "11010519491231002X"
    private val prompt = "如何一个人在一天之内完成一百万的小目标"
    private val talk = "开启对话" // the voice tab's entry: it stays on screen, the chat's prompt rows scroll away
    private lateinit var main: AppActivity

    @After
    fun tearDown() = server.shutdown()

    private fun arg(i: Intent?): RouterArg? = i?.extras?.let { e -> e.keySet().map { e.get(it) }.filterIsInstance<RouterArg>().single() }

    /**
     * Each call removes the next started activity from Robolectric's queue, so every click is
     * checked against its own launch.
     */
    private fun started() = arg(shadowOf(main).nextStartedActivity)

    /**
     * accountDao is suspending, so runBlocking is used; the !! makes a missing account row fail
     * the test.
     */
    private fun account() = runBlocking { AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).accountDao().account()!! }

    private fun dialog() = main.supportFragmentManager.findFragmentByTag("UnlockMemberDialog") as? UnlockMemberDialog

    private fun start(login: Boolean) {
        main = AppDriver.launchAgreed()
        if (login) AppDriver.signIn(server, phone)
    }

    /** An AI entry sends the unverified user to the real-name page, where [name] and [number] are entered and confirmed. */
    private fun fillIn(name: String, number: String): ActivityController<AppRouterActivity> {
        // The user is signed in but not yet verified, so the prompt row starts the verification
        // page instead of the chat.
        clickDebounced(prompt)
        val intent = shadowOf(main).nextStartedActivity
        assertSame(RealVerifyFillIn, arg(intent))
        // The started intent is built into a real AppRouterActivity, so the typing below lands on
        // the verification form.
        val page = Robolectric.buildActivity(AppRouterActivity::class.java, intent).setup()
        AppDriver.type("请输入您的真实姓名", name)
        AppDriver.type("请输入您的身份证号", number)
        clickDebounced("确定")
        return page
    }

    /**
     * A complete successful verification; the page is torn down so the following clicks go to the
     * main activity.
     */
    private fun verify() = fillIn("张三", id).also { c -> waitUntil { c.get().isFinishing } }.pause().stop().destroy()

    @Test
    fun verifyMakesTheUserVerified() {
        start(true)
        val page = fillIn("张三", id)
        waitUntil { page.get().isFinishing }
        assertEquals("实名认证成功", toast())
        assertTrue(server.userByPhone(phone)!!.verified)
        page.pause().stop().destroy()
        clickDebounced(talk)
        // Once verified, the voice tab's entry goes straight to the audio conversation.
        assertTrue(started() is AiAudioConversation)
    }

    @Test
    fun emptyShortAndRefusedEntriesShowTheirMessages() {
        start(true)
        val page = fillIn("", "")
        // Empty fields produce the ID message before any server call.
        assertEquals("请输入身份证信息", toast())
        AppDriver.type("请输入您的真实姓名", "张")
        AppDriver.type("请输入您的身份证号", "1101")
        clickDebounced("确定")
        assertEquals("姓名错误", toast())
        // AppDriver.type finds the name field here by the text it was given before.
        AppDriver.type("张", "张三")
        clickDebounced("确定")
        assertEquals("证件号错误", toast())
        // The ID keeps its length but its last character changes, so it passes the local checks
        // and the server refuses it.
        AppDriver.type("1101", id.dropLast(1) + "1")
        clickDebounced("确定")
        waitUntil { toast() == "The ID card number is not valid" }
        assertFalse(server.userByPhone(phone)!!.verified)
        // A refusal leaves the page open and the user unverified.
        assertFalse(page.get().isFinishing)
    }

    @Test
    fun gateRoutesToLoginRealNameFreeUsesThenTheUnlockDialog() {
        start(false)
        clickDebounced(prompt)
        // Signed out, the gate sends the user to login first.
        assertTrue(started() is Login)
        AppDriver.signIn(server, phone)
        verify()
        repeat(3) { clickDebounced(talk); assertTrue(started() is AiAudioConversation) } // stub-data.json: 3 free uses
        // The free count is recorded asynchronously, so the test waits for the third use to be
        // stored.
        waitUntil { account().freeCount == 3 }
        assertEquals(3, account().maxFreeTimes)
        // The fourth use goes past the allowance of 3 and opens the unlock dialog instead of the
        // conversation.
        clickDebounced(talk)
        assertTrue(dialog() != null)
        AppDriver.clickIcon(2) // X
        assertNull(dialog())
        AppDriver.clickIcon(0) // home member icon, for a non-member
        assertTrue(dialog() != null)
        AppDriver.clickIcon(1) // the dialog's button
        // The dialog's button opens the membership web page and closes itself.
        assertEquals(ApiService.unlockMemberUrl, (started() as Web).url)
        assertNull(dialog())
    }

    @Test
    fun membersGoOnUncountedAndTheMemberIconOpensTheMembershipPage() {
        server.setMember(phone, true)
        start(true)
        verify()
        repeat(4) { clickDebounced(talk); assertTrue(started() is AiAudioConversation) }
        // For a member the count stays 0 even after 4 uses.
        assertEquals(0, account().freeCount)
        AppDriver.clickIcon(0)
        // A member's home icon goes straight to the membership page without the dialog.
        assertEquals(ApiService.unlockMemberUrl, (started() as Web).url)
        assertNull(dialog())
    }
}
