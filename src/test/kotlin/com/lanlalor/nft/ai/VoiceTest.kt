/*
 * Tests the voice features through SpeechEngineGenerator: hear() supplies the recognised text
 * while the talk button is held, and each line the app speaks lands in its spoken list with voice
 * and speed. Every test signs in a verified member and opens the voice tab. Most tests then build
 * the voice conversation from the intent main started, keeping its controller so the activity can
 * be recreated. Compose controls are driven through their semantics actions, gathered from every
 * window so that pickers and dialogs are reached too. The permission tests leave RECORD_AUDIO
 * ungranted.
 */
package com.lanlalor.nft.ai

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.media.AudioManager
import android.view.MotionEvent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.bytedance.speech.speechengine.SpeechEngineGenerator
import com.bytedance.speech.speechengine.SpeechEngineGenerator.Spoken
import com.lanlalor.nft.AppDriver
import com.lanlalor.nft.AppDriver.click
import com.lanlalor.nft.AppDriver.idle
import com.lanlalor.nft.AppDriver.waitUntil
import com.lanlalor.nft.ai.audio.AudioConversationFragment
import com.lanlalor.nft.router.AppRouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication

/** Picking a voice on the home "AI语音" tab; a voice conversation; voice and speed. */
// The app is created at launch, after the stub server: its API client keeps the host it was built with.
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
class VoiceTest {
    private val server = AppDriver.startServer()
    /**
     * JUnit makes a new instance per test, so this clears the shared list and the heard text
     * before each one; spoken is the same object as SpeechEngineGenerator.spoken.
     */
    private val spoken = SpeechEngineGenerator.spoken.apply { clear() }.also { SpeechEngineGenerator.heard = "" }

    @After
    fun tearDown() = server.shutdown()

    /** Launch, agree, sign in a verified member, open the "AI语音" tab. */
    private fun home() = AppDriver.launchAgreed().also {
        server.setMember(PHONE, true)
        server.userByPhone(PHONE)!!.verified = true
        AppDriver.signIn(server, PHONE)
        click("AI语音")
        // Waits until the tab has spoken, so callers can clear the list afterwards.
        waitUntil { spoken.isNotEmpty() }
    }

    /** The voice conversation opened from home, its activity kept under its controller (to recreate it). */
    private fun conversationController(): ActivityController<AppRouterActivity> {
        val main = home()
        click("开启对话")
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(AppRouterActivity::class.java, intent).setup().also {
            assertTrue(AppDriver.current(it.get()) is AudioConversationFragment)
            idle(500)
            // Cleared so that lines spoken while the screen opened are not counted.
            spoken.clear()
        }
    }

    private fun conversation(): AppRouterActivity = conversationController().get()

    /** Holds the talk button while [heard] is said, then lets go. */
    private fun say(heard: String) {
        AppDriver.touch("长按 说话", MotionEvent.ACTION_DOWN)
        // The listening text appears once recording has started; only then is the recognised text
        // supplied.
        waitUntil { AppDriver.shows("正在听取中") }
        SpeechEngineGenerator.hear(heard)
        idle(200)
        AppDriver.touch("长按 说话", MotionEvent.ACTION_UP)
    }

    private fun turn(heard: String, sentences: Int) {
        spoken.clear()
        say(heard)
        // Waits up to 8 s for at least that many spoken lines, then idles so that any extra line
        // would also arrive before the checks.
        assertTrue(waitUntil(8000) { spoken.size >= sentences })
        idle(500)
    }

    /**
     * Pre-order walk: a node, then the subtrees of its children.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /**
     * Gathers nodes from every Compose root in every window, so dialogs and sheets are searched
     * too.
     */
    private fun semantics() = AppDriver.windows().flatMap { w ->
        AppDriver.views(w).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()
    }

    @Test
    fun pageChangeSpeaksTheGreetingWithThatVoice() {
        home()
        spoken.clear()
        // The voice pager is the innermost pager on the screen.
        semantics().last { it.config.getOrNull(SemanticsActions.PageRight) != null }.config[SemanticsActions.PageRight].action!!.invoke()
        waitUntil { spoken.isNotEmpty() }
        // Paging right selects the next voice, and the greeting is spoken with that voice's name,
        // id and speed 1.0.
        assertEquals(Spoken("您好，很高兴在茫茫人海中遇到您", "爽快思思", "zh_female_shuangkuaisisi_moon_bigtts", 1.0), spoken.last())
    }

    @Test
    fun aTurnSpeaksTheReplySentencesInOrder() {
        conversation()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        turn("今天天气怎么样？明天呢", 2)
        // The reply to 今天天气怎么样？明天呢 is spoken as two lines split at the question mark, which
        // appears in neither line.
        assertEquals(listOf("You asked: 今天天气怎么样", "明天呢. This is the stand-in reply."), spoken.map { it.text })
        // With no voice chosen, every line uses 高冷御姐 at speed 1.0.
        assertTrue(spoken.all { it.voice == "高冷御姐" && it.speed == 1.0 })
        assertTrue(!AppDriver.shows("正在讲话中"))
    }

    @Test
    fun chosenVoiceAndSpeedAreSavedAndUsedForTheNextReply() {
        conversation()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Opens the voice picker from the current voice's label, then picks another voice in it.
        click("御姐女声")
        AppDriver.draw()
        click("标准男声")
        // The first slider in the tree sets the speed; 1.5 is the speed the next reply must use.
        semantics().first { it.config.getOrNull(SemanticsActions.SetProgress) != null }.config[SemanticsActions.SetProgress].action!!.invoke(1.5f)
        idle(600)
        // The picker's own header closes it.
        semantics().filter { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "标准男声" } == true }[1]
            .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Waits until the picker's title is gone before talking.
        waitUntil { !AppDriver.shows("选择AI声音") }
        idle(500)
        turn("你好！", 1)
        // single() also fails if more than one line was spoken.
        assertEquals(Spoken("You asked: 你好. This is the stand-in reply.", "阳光青年", "zh_male_yangguangqingnian_moon_bigtts", 1.5), spoken.single())
    }

    @Test
    fun aReplyAfterAudioFocusWasRefusedIsSpokenOnTheNextTurn() {
        conversation()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val audio = shadowOf(app.getSystemService(AudioManager::class.java))
        // a call holds the audio focus during the first turn
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        say("你好！")
        // While focus is refused, nothing is spoken within 3 s.
        assertTrue(!waitUntil(3000) { spoken.isNotEmpty() })
        // Only the next focus request is granted; the second turn asks the same question, and
        // exactly that reply is spoken once.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        turn("你好！", 1)
        assertEquals("You asked: 你好. This is the stand-in reply.", spoken.single().text)
    }

    @Test
    fun withoutMicrophonePermissionPressingAsksForItAndNothingIsSent() {
        val activity = conversation()
        // RECORD_AUDIO is not granted here, so pressing the button asks for it.
        AppDriver.touch("长按 说话", MotionEvent.ACTION_DOWN)
        waitUntil { shadowOf(activity).lastRequestedPermission != null }
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
        SpeechEngineGenerator.hear("你好")
        AppDriver.touch("长按 说话", MotionEvent.ACTION_UP)
        idle(1000)
        assertTrue(spoken.isEmpty())
    }

    @Test
    fun aPermissionAnswerReachingTheRecreatedScreenIsHandled() {
        val controller = conversationController()
        AppDriver.touch("长按 说话", MotionEvent.ACTION_DOWN)
        waitUntil { shadowOf(controller.get()).lastRequestedPermission != null }
        // The request code comes from the old activity and is used to answer the recreated one.
        val code = shadowOf(controller.get()).lastRequestedPermission!!.requestCode
        // rotated while the system asks: the answer comes to the new activity and fragment
        controller.recreate()
        idle(500)
        // The answer is delivered by hand to the new activity; afterwards the screen must still be
        // the voice conversation.
        controller.get().onRequestPermissionsResult(code, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle(500)
        assertTrue(AppDriver.current(controller.get()) is AudioConversationFragment)
    }

    companion object {
        const val PHONE = "13800000001"
    }
}
