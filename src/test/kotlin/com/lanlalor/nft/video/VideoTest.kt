/*
 * Exercises the video features of a signed-in, verified member: making a video from an uploaded
 * clip and audio, the works list with paging, delete and download, the player, and the upload
 * history screen. Server state is set up either through the stub server's helpers or through raw
 * authorised HTTP calls, and the test checks the server's stored resources and tasks after acting
 * in the UI. File pickers are answered by handing back the started-for-result intent with a file
 * written to the cache dir. Choreographer frames are paused and tied to the clock in open, so
 * animations advance only as AppDriver idles. tearDown pops back to the main fragment before
 * shutting the server down.
 */
package com.lanlalor.nft.video

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import com.lanlalor.nft.AppActivity
import com.lanlalor.nft.AppDriver
import com.lanlalor.nft.AppDriver.click
import com.lanlalor.nft.AppDriver.clickDebounced
import com.lanlalor.nft.AppDriver.shows
import com.lanlalor.nft.AppDriver.waitUntil
import com.lanlalor.nft.R
import com.lanlalor.nft.perms.StoragePermsType
import com.lanlalor.nft.utils.Permissions
import com.lanlalor.nft.router.HistoryList
import com.lanlalor.nft.router.navigateRouter
import com.lanlalor.nft.utils.TimeHelper
import com.lanlalor.nft.video.history.HistoryViewModel
import com.lanlalor.nft.video.history.UploadHistoryFragment
import com.melnorel.dxrepository.data.model.resource.MediaResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/** Video synthesis, the works list and player, and upload history, from VideoFragment in main_navigation. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoTest {
    /**
     * Built along with the test instance, so each test starts with an empty server.
     */
    private val server = AppDriver.startServer()
    /**
     * Every server lookup, the bearer token in post, and the assertions on resources and tasks go
     * through this one phone.
     */
    private val phone = "13800000011"

    /**
     * Set only by open; tests that launch another way leave it null, and tearDown then skips the
     * pop.
     */
    private var main: AppActivity? = null

    /** The video page leaves, so its endless Lottie doesn't ask later tests' frames. */
    @After
    fun tearDown() {
        // inclusive is false, so mainFragment stays as the top destination; the short idle lets
        // the navigation settle before the server goes.
        main?.navController?.popBackStack(R.id.mainFragment, false)
        AppDriver.idle(100)
        server.shutdown()
    }

    /** A verified member shown VideoFragment. The progress dialog's Lottie asks for frames forever: frames wait for the clock. */
    private fun open(): AppActivity {
        // Membership and verification are set on the server before launch and sign-in, so the app
        // sees a verified member from the start.
        server.setMember(phone, true)
        server.userByPhone(phone)!!.verified = true
        val main = AppDriver.launchAgreed()
        AppDriver.signIn(server, phone)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Both the video and the audio storage sets are granted up front, since the upload test
        // picks a file of each kind.
        shadowOf(app).grantPermissions(*Permissions.getStoragePerms(StoragePermsType.Video), *Permissions.getStoragePerms(StoragePermsType.Audio))
        ShadowChoreographer.setPaused(true)
        // With frames paused, each frame waits for 16 ms of clock time to pass.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        main.navController.navigate(R.id.videoFragment)
        assertTrue(waitUntil { shows("立即生成") })
        return main.also { this.main = it }
    }

    /**
     * Sends an authorised JSON POST straight to the stub server and returns the body; userByPhone
     * must already know the phone, so callers call server.login first.
     */
    private fun post(path: String, json: String): String = OkHttpClient().newCall(Request.Builder().url(server.url + path)
        .header("Authorization", "Bearer " + server.userByPhone(phone)!!.token).post(json.toRequestBody()).build()).execute().body!!.string()

    /** Answers the picker the screen started with a small file [name] from the cache dir. */
    private fun pick(activity: Activity, name: String) {
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // The polling stores the first started-for-result intent it finds, which takes that intent
        // off the shadow's queue; if none ever appears, the failure names the plain started
        // activity instead.
        check(waitUntil { shadowOf(activity).nextStartedActivityForResult?.also { started = it } != null }) { "no picker: " + shadowOf(activity).nextStartedActivity }
        val f = File(activity.cacheDir, name).apply { writeText("media $name") }
        // The result is matched to the request by its intent, and the data is a file URI for the
        // file just written.
        shadowOf(activity).receiveResult(started!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(f)))
    }

    @Test
    fun uploadsVideoAndAudioThenSubmitsWithATitle() {
        val main = open()
        click("立即生成")
        // The first tap is refused with a toast, because the terms have not yet been agreed.
        assertEquals("请阅读并同意使用条款!", AppDriver.toast())
        // clickBefore is used on the terms text to tick the agreement ahead of it; clickAfter on
        // the history label then starts the video picker that pick answers.
        AppDriver.clickBefore("我已知晓并同意《使用者承诺须知》")
        AppDriver.clickAfter("历史上传")
        pick(main, "v.mp4")
        assertTrue(waitUntil { AppDriver.views(main.window.decorView).any { it is PlayerView } })
        click("本地文件")
        assertTrue(waitUntil { shows("请选择上传方式") })
        click("本地音频")
        pick(main, "a.mp3")
        // The audio hint disappearing is taken as the sign that the audio upload has finished; the
        // server then holds one resource for the video and one for the audio.
        assertTrue(waitUntil { !shows("点击下方内容选择音频上传方式") })
        assertEquals(2, server.resources(phone).size)
        // Debounced because the same button was tapped shortly before.
        clickDebounced("立即生成")
        assertTrue(waitUntil { shows("添加标题") })
        // The text node itself carries no click action, so the search walks up parents to the
        // first one that has OnClick; parent!! fails if no ancestor does.
        var ok = AppDriver.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "确定" } == true }
        while (SemanticsActions.OnClick !in ok.config) ok = ok.parent!!
        // Before a title is typed, the confirm button is disabled and no task exists.
        assertTrue(SemanticsProperties.Disabled in ok.config && server.tasks(phone).isEmpty())
        AppDriver.type("请输入标题名称", "我的作品")
        click("确定")
        assertTrue(waitUntil { server.tasks(phone).isNotEmpty() })
        assertTrue(waitUntil { AppDriver.toast() == "合成中..." })
        val task = server.tasks(phone).single()
        assertEquals("我的作品", task.sourceInfo["name"])
        // The task's audioUrl must be the URL of the uploaded audio, the resource with type 1.
        assertEquals(server.resources(phone).first { it.type == 1 }.url, task.sourceInfo["audioUrl"])
    }

    /** [n] tasks "作品0".."作品n-1" submitted and once listed, so the server has made their videos. */
    private fun seedTasks(n: Int) {
        // login makes the phone known to the server, so that post and the list call below can read
        // its token.
        server.login(phone)
        // Task i gets video v{i}.mp4 and name 作品{i}, so 12 tasks run from 作品0 to 作品11.
        repeat(n) { post("/api/ai/task/submit", """{"videoUrl":"${server.url}/files/v$it.mp4","name":"作品$it"}""") }
        // A list call sized to cover all n tasks; its body is closed unread, since only the
        // server's side effect of making the videos is wanted.
        OkHttpClient().newCall(Request.Builder().url("${server.url}/api/ai/user/task/list?type=1&size=$n")
            .header("Authorization", "Bearer " + server.userByPhone(phone)!!.token).build()).execute().close()
    }

    /**
     * The list counts as loaded once 作品11 shows.
     */
    private fun openList(): AppActivity = open().also { click("我的作品库"); assertTrue(waitUntil { shows("作品11") }) }

    @Test
    fun listLoadsTheNextPageAndDeletes() {
        seedTasks(12)
        openList()
        assertTrue(waitUntil {
            // Each poll scrolls the vertical list by 2000 px, so repeated tries keep scrolling
            // down until the next page loads and 作品0 appears.
            AppDriver.nodes().first { SemanticsActions.ScrollToIndex in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
                .config[SemanticsActions.ScrollBy].action!!(0f, 2000f)
            shows("作品0")
        })
        click("作品0")
        assertTrue(waitUntil { shows("作品：作品0") })
        click("删除")
        assertTrue(waitUntil { shows("确认删除该作品？") })
        click("确认")
        assertTrue(waitUntil { server.tasks(phone).none { it.sourceInfo["name"] == "作品0" } })
        assertTrue(waitUntil { !shows("作品0") })
        // 12 seeded tasks minus the one deleted leaves 11.
        assertEquals(11, server.tasks(phone).size)
    }

    @Test
    fun aCancelledDeleteCanBeChosenAgain() {
        seedTasks(12)
        openList()
        click("作品11")
        assertTrue(waitUntil { shows("作品：作品11") })
        click("删除")
        assertTrue(waitUntil { shows("确认删除该作品？") })
        click("取消")
        assertTrue(waitUntil { !shows("确认删除该作品？") })
        // Tapping the same item again after a cancelled delete must reopen its details; the tap is
        // debounced because the item was tapped moments before.
        AppDriver.clickDebounced("作品11")
        assertTrue(waitUntil { shows("作品：作品11") })
        click("删除")
        assertTrue(waitUntil { shows("确认删除该作品？") })
    }

    @Test
    fun taskDownloadsAndPlaysInThePlayer() {
        seedTasks(12)
        val main = openList()
        // The task's generated video URL, which both the download request and the player must use.
        val url = server.tasks(phone).first { it.sourceInfo["name"] == "作品11" }.targetInfo!!["videoUrl"]
        click("作品11")
        assertTrue(waitUntil { shows("作品：作品11") })
        click("下载")
        assertEquals("开始下载, 请查看通知栏。", AppDriver.toast())
        val dm = shadowOf(main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The first DownloadManager request must target exactly that URL.
        assertEquals(url, shadowOf(dm.getRequest(0)).uri.toString())
        // After the debounce interval the detail view has to close, so the item is tapped again
        // before Play.
        AppDriver.debounce()
        assertTrue(waitUntil { !shows("作品：作品11") })
        click("作品11")
        assertTrue(waitUntil { shows("作品：作品11") })
        click("播放")
        // Play starts a separate activity, which openStarted brings up for the checks below.
        val player = AppDriver.openStarted(main)
        assertTrue(AppDriver.current(player) is VideoPlayerFragment)
        lateinit var view: PlayerView
        // The player view may attach late, so the polling assigns it once it is found.
        assertTrue(waitUntil { AppDriver.views(player.window.decorView).filterIsInstance<PlayerView>().firstOrNull()?.also { view = it } != null })
        assertEquals(url, view.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun historyListsDeletesAndSelects() {
        // Two history videos, h0 and h1, are saved as type 3 resources before the app launches.
        server.login(phone)
        repeat(2) { post("/api/user/resource/save", """{"type":3,"url":"${server.url}/files/h$it.mp4","name":"h$it"}""") }
        val main = AppDriver.launchAgreed()
        AppDriver.signIn(server, phone)
        AppDriver.current(main)!!.navigateRouter(HistoryList())
        val history = AppDriver.openStarted(main)
        assertTrue(AppDriver.current(history) is UploadHistoryFragment)
        // Each history item shows its creation date, so counting that date's text counts the
        // items; this relies on both resources sharing the first one's date.
        val day = TimeHelper.formatDate(server.resources(phone).first().createTime)
        fun items() = AppDriver.texts(history.window.decorView).count { it == day }
        // The screen is drawn before each count so that the list's items are laid out.
        assertTrue(waitUntil { AppDriver.draw(); items() == 2 })
        // After the delete the remaining resource is h0, so the control reached here belongs to
        // h1.
        AppDriver.clickAfter(day)
        assertTrue(waitUntil { shows("确认删除该视频？") })
        click("确认")
        assertTrue(waitUntil { AppDriver.draw(); items() == 1 })
        assertEquals("删除成功!", AppDriver.toast())
        val left = server.resources(phone).single()
        assertEquals("h0", left.name)
        val vm = ViewModelProvider(history)[HistoryViewModel::class.java]
        var picked: List<MediaResource>? = null
        // Collects the view model's selection into picked, so the test can see what tapping the
        // item selected.
        vm.viewModelScope.launch { vm.selectedList.collect { picked = it } }
        click(day)
        // The selection must hold exactly the remaining resource.
        assertTrue(waitUntil { picked?.singleOrNull()?.id == left.id })
        click("确定")
        // Confirming the selection finishes the history activity.
        assertTrue(waitUntil { history.isFinishing })
    }
}
