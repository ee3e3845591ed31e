package com.lanlalor.nft.video

import android.Manifest.permission
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.os.Binder
import androidx.test.core.app.ApplicationProvider
import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.media3.ui.PlayerView
import com.lanlalor.nft.AppActivity
import com.lanlalor.nft.AppDriver
import com.lanlalor.nft.AppDriver.click
import com.lanlalor.nft.AppDriver.clickBefore
import com.lanlalor.nft.AppDriver.idle
import com.lanlalor.nft.AppDriver.shows
import com.lanlalor.nft.AppDriver.waitUntil
import com.lanlalor.nft.R
import com.lanlalor.nft.router.AppRouterActivity
import com.lanlalor.nft.video.history.UploadHistoryFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Jobs 14 (create a synthesis task), 15 (works list, player) and 16 (upload history) from VideoFragment in main_navigation. */
@RunWith(RobolectricTestRunner::class)
class VideoTest {
    private val server = AppDriver.startServer()
    private val phone = "13800000011"
    private var token = ""

    @After
    fun tearDown() = server.shutdown()

    /** A verified member with [tasks] finished synthesis tasks and [videos] uploaded videos, set up through the stub's API. */
    private fun open(tasks: Int = 0, videos: Int = 0): AppActivity {
        server.setMember(phone, true)
        server.userByPhone(phone)!!.verified = true
        token = server.login(phone)
        repeat(videos) { api("POST", "/api/user/resource/save", """{"type":3,"url":"${server.url}/files/v$it.mp4","name":"v$it"}""") }
        repeat(tasks) { api("POST", "/api/ai/task/submit", """{"taskType":1,"videoUrl":"${server.url}/files/v.mp4","name":"clip $it"}""") }
        if (tasks > 0) api("GET", "/api/ai/user/task/list?type=1")
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).setComponentNameAndServiceForBindService(ComponentName("push", "push"), Binder())
        val activity = AppDriver.launch()
        AppDriver.windows().flatMap { AppDriver.views(it).filterIsInstance<CheckBox>().toList() }.forEach { it.isChecked = true }
        click("同意")
        AppDriver.loginAs(server, phone)
        activity.navController.navigate(R.id.videoFragment)
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
        return activity
    }

    private fun api(method: String, path: String, json: String? = null) = OkHttpClient().newCall(
        Request.Builder().url(server.url + path).header("Authorization", "Bearer $token")
            .method(method, json?.toRequestBody("application/json".toMediaType())).build()
    ).execute().close()

    /** Answers the system picker the screen started with a file holding [bytes]. */
    private fun pick(activity: Activity, name: String, bytes: ByteArray, uploads: Int) {
        val started = checkNotNull(shadowOf(activity).nextStartedActivityForResult) { "no picker; started ${shadowOf(activity).nextStartedActivity} " + screen() }
        val file = File(activity.cacheDir, name).apply { writeBytes(bytes) }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(waitUntil { server.resources(phone).size == uploads })
        idle(500)
    }

    private fun screen() = AppDriver.windows().map { AppDriver.texts(it) }.toString() + " tasks=" + server.tasks(phone).size + " current=" + AppDriver.current(AppDriver.windows().first().context as? androidx.fragment.app.FragmentActivity ?: error("?"))

    private fun routed(activity: Activity): AppRouterActivity =
        Robolectric.buildActivity(AppRouterActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get().also { idle(500) }

    @Test
    fun uploadVideoAndAudioThenSubmitWithATitle() {
        val activity = open()
        shadowOf(activity.application).grantPermissions(permission.READ_MEDIA_VIDEO, permission.READ_MEDIA_AUDIO, permission.READ_MEDIA_VISUAL_USER_SELECTED)
        clickBefore("第二步：上传配音/音频")
        pick(activity, "clip.mp4", byteArrayOf(1, 2, 3), 1)
        click("本地文件")
        click("本地音频")
        pick(activity, "voice.mp3", byteArrayOf(4, 5), 2)
        clickBefore("我已知晓并同意《使用者承诺须知》")
        click("立即生成")
        click("确定") // an empty title: the button stays disabled
        assertTrue(shows("添加标题"))
        idle(600)
        AppDriver.type("请输入标题名称", "My clip")
        click("确定")
        assertTrue(waitUntil { server.tasks(phone).isNotEmpty() })
        idle(200)
        assertEquals("合成中...", AppDriver.toast())
        val (video, audio) = server.resources(phone).sortedBy { it.id }
        assertEquals(listOf(3, 1), listOf(video.type, audio.type))
        val source = server.tasks(phone).single().sourceInfo
        assertEquals(listOf("My clip", video.url, audio.url), listOf(source["name"], source["videoUrl"], source["audioUrl"]))
        assertEquals(byteArrayOf(1, 2, 3).toList(), server.file(video.url.substringAfterLast('/'))!!.toList())
    }

    @Test
    fun untickedBoxThenNoVideoStopWithTheirMessages() {
        open()
        click("立即生成")
        assertEquals("请阅读并同意使用条款!", AppDriver.toast())
        clickBefore("我已知晓并同意《使用者承诺须知》")
        idle(600)
        click("立即生成")
        assertEquals("请先上传视频!", AppDriver.toast())
        assertTrue(server.tasks(phone).isEmpty())
    }

    @Test
    fun worksListLoadsTheNextPage() {
        val activity = open(tasks = 12)
        click("我的作品库")
        assertTrue(waitUntil { shows("clip 11") } || error(screen()))
        val root = AppDriver.views(activity.window.decorView).filterIsInstance<ViewRootForTest>().first().semanticsOwner.unmergedRootSemanticsNode
        fun list(n: SemanticsNode): SemanticsNode? = n.children.firstNotNullOfOrNull(::list) ?: n.takeIf { SemanticsActions.ScrollToIndex in it.config }
        // the 12th task (index 11) exists only once the second page has loaded
        assertTrue(waitUntil(3000) { runCatching { list(root)!!.config[SemanticsActions.ScrollToIndex].action!!(11) }.getOrDefault(false) })
        idle(300)
        assertTrue(shows("clip 0"))
    }

    @Test
    fun deleteATaskRemovesItAtTheServer() {
        open(tasks = 1)
        click("我的作品库")
        assertTrue(waitUntil { shows("clip 0") } || error(screen()))
        click("clip 0")
        click("删除")
        click("确认")
        assertTrue(waitUntil { server.tasks(phone).isEmpty() })
        idle(500)
        assertFalse(shows("clip 0"))
    }

    @Test
    fun playOpensThePlayerWithItsUrl() {
        val activity = open(tasks = 1)
        click("我的作品库")
        assertTrue(waitUntil { shows("clip 0") } || error(screen()))
        click("clip 0")
        click("播放")
        val player = routed(activity)
        assertTrue(AppDriver.current(player) is VideoPlayerFragment)
        val view = AppDriver.views(player.window.decorView).filterIsInstance<PlayerView>().single()
        assertEquals(server.tasks(phone).single().targetInfo!!["videoUrl"], view.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun historyListsAndDeletes() {
        val activity = open(videos = 2)
        click("历史上传")
        val history = routed(activity)
        assertTrue(AppDriver.current(history) is UploadHistoryFragment)
        assertTrue(waitUntil { AppDriver.texts(history.window.decorView).count { it.endsWith("秒") } == 2 } || error(screen()))
        clickBefore("确定")
        click("确认")
        assertTrue(waitUntil { server.resources(phone).size == 1 })
        assertTrue(waitUntil { AppDriver.texts(history.window.decorView).count { it.endsWith("秒") } == 1 })
        assertEquals("删除成功!", AppDriver.toast())
    }
}
