package com.lanlalor.nft.report

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.lanlalor.nft.AppApplication
import com.lanlalor.nft.AppDriver
import com.lanlalor.nft.AppDriver.click
import com.lanlalor.nft.AppDriver.idle
import com.lanlalor.nft.picture.PictureGalleryFragment
import com.lanlalor.nft.router.PictureGallery
import com.lanlalor.nft.router.navigateJumpPage
import com.lanlalor.nft.router.navigateRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job 17 (report a user) and the picture gallery of job 21. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    private val server = AppDriver.startServer()

    @After
    fun tearDown() = server.shutdown()

    /** A web page's jump 7 (navigateJumpPage, as GlobalNavImp calls it) from the main screen. */
    private fun openReport(): Activity {
        val main = AppDriver.launchAgreed()
        AppDriver.loginAs(server, "13800000007")
        navigateJumpPage(main, ApplicationProvider.getApplicationContext<AppApplication>().globalAction, 7, fragment = AppDriver.current(main))
        return AppDriver.openStarted(main).also { idle(300); assertTrue(AppDriver.current(it) is UserReportFragment) }
    }

    /** Agrees to the app's storage prompt (no permission held), then answers the picker it opens with a small PNG. */
    private fun pick(activity: Activity, name: String) {
        assertTrue(AppDriver.shows("是否开启储存权限"))
        AppDriver.clickBefore("暂不开启")
        val file = File(activity.cacheDir, name).apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // the started-for-result list is the app's, shared by its activities: skip the router jumps
        val seen = generateSequence { shadowOf(activity).nextStartedActivityForResult }.toList()
        val req = checkNotNull(seen.lastOrNull { it.intent.action == Intent.ACTION_GET_CONTENT }) { "no picker: " + seen.map { it.intent } }
        shadowOf(activity).receiveResult(req.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle(100)
    }

    private fun nodes(activity: Activity): List<SemanticsNode> = AppDriver.views(activity.window.decorView).filterIsInstance<ViewRootForTest>().toList().flatMap { root ->
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        all
    }

    @Test
    fun reportWithTwoPicturesReachesTheServer() {
        val activity = openReport()
        click("诈骗诱导转账")
        AppDriver.type("您举报成功后，平台将严肃处理。", "Asked me to transfer money")
        click("上传凭证\n最多3张")
        pick(activity, "a.png")
        // a shown picture opens the picker again (the one before its remove icon, just before the confirm button)
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.let { it[it.size - 3] }.config[SemanticsActions.OnClick].action!!()
        idle()
        pick(activity, "b.png")
        click("确认")
        assertTrue(AppDriver.waitUntil { server.reports.isNotEmpty() })
        val report = server.reports.single()
        assertEquals("3" to "Asked me to transfer money", report.labelId to report.info)
        assertEquals(2, report.imgs!!.split(",").count { it.contains("/files/") })
        assertTrue(AppDriver.waitUntil { AppDriver.toast() == "举报成功!" })
    }

    @Test
    fun emptyTextIsNotSent() {
        openReport()
        click("确认")
        assertEquals("请填写你遇到的问题", AppDriver.toast())
        idle(500)
        assertTrue(server.reports.isEmpty())
    }

    @Test
    fun galleryOpensOnTheGivenPicture() {
        val main = AppDriver.launchAgreed()
        val pictures = (1..3).map { "${server.url}/files/banner-$it.png" }
        AppDriver.current(main)!!.navigateRouter(PictureGallery(pictures, 1))
        val activity = AppDriver.openStarted(main)
        idle(100)
        assertTrue(AppDriver.current(activity) is PictureGalleryFragment)
        val range = nodes(activity).firstNotNullOf { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) }
        assertEquals(range.maxValue() / 2, range.value(), 1f)
    }
}
