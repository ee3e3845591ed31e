/*
 * Shared helpers for the AI tests in this package, plus the text-chat tests. A test starts the
 * stub server and drops AppDatabase's static instance, then signs in a verified user on the home
 * screen. Records are read back from the database the app's Hilt graph holds, because the launch
 * replaces the static instance. Topic screens are opened by calling the web page's JS bridge and
 * building the router activity it started. Waits fail with a snapshot of records, screen texts,
 * toast, spoken lines and main's fragments, and the fragment parts rely on main, which home()
 * sets.
 */
package com.lanlalor.nft.ai

import android.content.ClipboardManager
import android.content.Context
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.paging.PagingSource
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.bytedance.speech.speechengine.SpeechEngineGenerator
import com.lanlalor.nft.AppActivity
import com.lanlalor.nft.AppDriver
import com.lanlalor.nft.AppDriver.click
import com.lanlalor.nft.AppDriver.clickAfter
import com.lanlalor.nft.AppDriver.idle
import com.lanlalor.nft.AppDriver.shows
import com.lanlalor.nft.AppDriver.type
import com.lanlalor.nft.AppDriver.waitUntil
import com.lanlalor.nft.router.AppRouterActivity
import com.lanlalor.nft.web.WebFragment
import com.melnorel.dxcore.web.bridge.WebActionImp
import com.melnorel.dxrepository.Config
import com.melnorel.dxrepository.data.db.AppDatabase
import com.melnorel.dxrepository.data.db.entity.ai.ConversationRecord
import com.melnorel.dxrepository.data.db.dao.AccountDao
import com.lanlalor.nft.AppApplication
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
import stubs.server.StubServer

const val PHONE = "13800138000"

/** The stub server, the app pointed at it, and no database left from an earlier test (AppDatabase keeps a static instance). */
fun serve(): StubServer = AppDriver.startServer().also {
    // Sets the private static field to null, so the next getInstance builds a new database instead
    // of reusing one from an earlier test.
    AppDatabase::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
}

/** The database the app's Hilt graph holds (AppDriver.launch() resets the static instance the graph was given). */
private fun db(): AppDatabase {
    val repo = ApplicationProvider.getApplicationContext<AppApplication>().accountRepository.get()
    // Takes the repository's first field whose type is an AccountDao; that DAO's __db field then
    // gives the database the screens write to.
    val dao = repo.javaClass.declaredFields.first { AccountDao::class.java.isAssignableFrom(it.type) }.apply { isAccessible = true }.get(repo)
    return dao.javaClass.getDeclaredField("__db").apply { isAccessible = true }.get(dao) as AppDatabase
}

/** The stored records as "type:direction:content" (picture records give their picture), oldest first. */
fun records(): List<String> = runBlocking {
    // Loads one page of up to 100 rows for each of the two flag values and merges them; the cast
    // fails if the source returns an error instead of a page. A home question prints as ":1:你好", a
    // topic one with its type first, as "7:1:…".
    listOf(false, true).flatMap { p ->
        (db().aiConversationDao().getConversationRecord("", p).load(PagingSource.LoadParams.Refresh(null, 100, false)) as PagingSource.LoadResult.Page).data
    }.sortedBy { it.id }.map { "${it.type}:${it.direction}:${it.content ?: it.picture}" }
}

/**
 * Set only by home(), so after a test without home() it still points at an earlier activity, and
 * seen() may describe that one.
 */
private var main: FragmentActivity? = null

/** What the screens show and what is kept, for failure messages. */
fun seen() = "records=${records()} texts=${AppDriver.windows().map { AppDriver.texts(it) }} toast=${AppDriver.toast()} spoken=${SpeechEngineGenerator.spoken.map { it.text }} " +
    "fragments=${main?.supportFragmentManager?.fragments?.map { it.javaClass.simpleName }} started=${main?.let { shadowOf(it).peekNextStartedActivity() }}"

/** Waits until [cond] holds, else fails showing what is seen. */
fun holds(ms: Long = 5000, cond: () -> Boolean) { if (!waitUntil(ms, cond)) throw AssertionError(seen()) }

/**
 * Writes records straight through the DAO, so a test can start with history and no chat.
 */
fun save(vararg r: ConversationRecord) = runBlocking { db().aiConversationDao().saveConversationRecord(r.toList()) }

/** A first launch agreed to, with [PHONE] verified at the stub server and signed in through the app: the home screen. */
fun home(server: StubServer): AppActivity {
    val activity = AppDriver.launchAgreed().also { main = it }
    // userByPhone is read with !! right after this, so the user must exist at the server by then.
    server.login(PHONE)
    server.userByPhone(PHONE)!!.verified = true
    AppDriver.signIn(server, PHONE)
    return activity
}

/** A web page of the main screen asks, through its JS bridge, for jump [target] with [data]; the started page is set up. */
fun jump(main: FragmentActivity, target: Int, data: String): AppRouterActivity {
    // Collects fragments recursively through child managers, so a WebFragment nested in a child
    // fragment is found; first() throws if there is none.
    fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
    val web = all(main.supportFragmentManager.fragments).filterIsInstance<WebFragment>().first()
    val view = AppDriver.views(web.requireView()).filterIsInstance<WebView>().first()
    (shadowOf(view).getJavascriptInterface("androidJs") as WebActionImp).onNavigation(target, data)
    idle(100)
    // The short idle lets the bridge start the activity; its intent is then built into a router
    // activity by hand.
    return Robolectric.buildActivity(AppRouterActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().also { idle(500) }
}

/** AI text chat on home and record actions; a topic conversation from a web page. */
@RunWith(RobolectricTestRunner::class)
class AiChatTest {
    private val server = serve()
    private val reply = "You asked: 你好. This is the stand-in reply."

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun typedQuestionsGetStreamedRepliesAndEveryRecordIsKept() {
        home(server)
        type("你好")
        clickAfter("你好")
        // Two records, the question and its reply, and the reply text on screen.
        holds { records().size == 2 && shows(reply) }
        assertEquals(listOf(":1:你好", ":2:$reply"), records())
        // a follow-up, once the send button's 500 ms debounce has passed: one POST for it, both its records kept
        AppDriver.debounce()
        type("再见")
        clickAfter("再见")
        val reply2 = "You asked: 再见. This is the stand-in reply."
        holds { records().size == 4 && shows(reply2) }
        assertEquals(listOf(":1:你好", ":2:$reply", ":1:再见", ":2:$reply2"), records())
        assertEquals(null, AppDriver.toast())

        // A fresh launch must show the stored history again.
        val again = AppDriver.launch()
        holds { AppDriver.texts(again.window.decorView).contains(reply2) }
        val texts = AppDriver.texts(again.window.decorView)
        // indexOf returns -1 for a missing text, which is outside the range, so this also fails
        // when the question is absent.
        assertTrue(texts.indexOf("再见") in 0 until texts.indexOf(reply2))
    }

    @Test
    fun aWordTypedMidTextIsSentInPlace() {
        home(server)
        type("你好")
        // Looked up again on each use, since the node changes after every edit; it is the editable
        // field whose text starts with the first typed character.
        fun field() = AppDriver.nodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.startsWith("你") == true }
        // Puts the cursor between the two characters, so inserting 们 turns 你好 into 你们好.
        field().config[SemanticsActions.SetSelection].action!!(1, 1, false)
        idle()
        field().config[SemanticsActions.InsertTextAtCursor].action!!(AnnotatedString("们"))
        idle()
        clickAfter("你们好")
        holds { records().size == 2 }
        assertEquals(":1:你们好", records()[0])
    }

    @Test
    fun aReplyIsCopiedSpokenAndDeleted() {
        SpeechEngineGenerator.spoken.clear()
        save(ConversationRecord(content = "天气如何", direction = 1), ConversationRecord(content = "晴天", direction = 2))
        home(server)
        // The number picks an action after the reply text: 1 copies, 2 speaks, 3 deletes, as the
        // checks below show.
        clickAfter("晴天", 1)
        val clip = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java).primaryClip
        assertEquals("晴天", clip?.getItemAt(0)?.text.toString())
        assertEquals("已复制到剪切板", AppDriver.toast())
        clickAfter("晴天", 2)
        holds { SpeechEngineGenerator.spoken.any { it.text == "晴天" } }
        clickAfter("晴天", 3)
        // Only the reply record is removed; the question stays.
        holds { records() == listOf(":1:天气如何") && !shows("晴天") }
    }

    @Test
    fun emptyInputSendsNothing() {
        home(server)
        // Clicks next to the empty field's hint with nothing typed.
        clickAfter("向AI提问...")
        assertEquals("请先输入内容!", AppDriver.toast())
        idle(1000)
        assertEquals(emptyList<String>(), records())
    }

    @Test
    fun aFailedSocketSavesNothingAndTheNextQuestionIsAnswered() {
        home(server)
        val host = Config.host
        // Port 1 on localhost refuses the connection, so the suggested question fails; the old
        // host is kept so it can be restored.
        Config.setTestHost("http://127.0.0.1:1", host)
        click("如何一个人在一天之内完成一百万的小目标")
        idle(2000)
        assertFalse(shows("好的"))
        assertEquals(emptyList<String>(), records())

        // With the host restored, a new question is answered normally.
        Config.setTestHost(host, host)
        type("你好")
        clickAfter("你好")
        holds { records().size == 2 && shows(reply) }
    }

    @Test
    fun aJumpOfType1OpensTheTopicWithItsQuestionAndOnlyItsRecords() {
        // Records of type 7, type 9 and no type; only the first matches the topic's typeId.
        save(
            ConversationRecord(type = "7", content = "上次的问题", direction = 1),
            ConversationRecord(type = "9", content = "别的话题", direction = 1),
            ConversationRecord(content = "首页的问题", direction = 1),
        )
        // The JSON gives the screen's title, its record type and a ready question shown for
        // clicking.
        val topic = jump(home(server), 1, """{"title":"旅行助手","typeId":"7","question":"去哪里玩好？"}""")
        assertTrue(AppDriver.current(topic) is ConversationFragment)
        holds { AppDriver.draw(); AppDriver.texts(topic.window.decorView).contains("上次的问题") } // the topic's stored records, before any send
        val reply = "You asked: 去哪里玩好. This is the stand-in reply."
        click("去哪里玩好？")
        // The new question and reply are stored with the topic's type 7.
        holds { records().takeLast(2) == listOf("7:1:去哪里玩好？", "7:2:$reply") && AppDriver.texts(topic.window.decorView).contains(reply) }
        val texts = AppDriver.texts(topic.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("旅行助手", "上次的问题", "去哪里玩好？")))
        // Records of another type and of the home chat stay off this screen.
        assertFalse(texts.contains("别的话题") || texts.contains("首页的问题"))
    }
}
