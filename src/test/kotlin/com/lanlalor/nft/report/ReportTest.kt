package com.lanlalor.nft.report

import android.app.Activity
import androidx.compose.ui.platform.ViewRootForTest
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

    private fun nodes(activity: Activity): List<SemanticsNode> = AppDriver.views(activity.window.decorView).filterIsInstance<ViewRootForTest>().toList().flatMap { root ->
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        all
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
