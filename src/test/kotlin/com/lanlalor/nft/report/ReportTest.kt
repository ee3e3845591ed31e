/*
 * Covers the user report screen, opened by web jump 7, and the picture gallery. openReport builds
 * whatever activity the jump starts and waits until the report fragment shows its confirm button.
 * pick answers the storage prompt and then the image picker with a small PNG, returning its bytes
 * so the upload can be checked byte for byte against the stub server. Compose state is read
 * through semantics trees, both AppDriver's and the local nodes walk over every Compose root in an
 * activity's window.
 */
package com.lanlalor.nft.report

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.lanlalor.nft.AppApplication
import com.lanlalor.nft.AppDriver
import com.lanlalor.nft.AppDriver.click
import com.lanlalor.nft.AppDriver.clickDebounced
import com.lanlalor.nft.AppDriver.idle
import com.lanlalor.nft.AppDriver.shows
import com.lanlalor.nft.AppDriver.toast
import com.lanlalor.nft.AppDriver.waitUntil
import com.lanlalor.nft.picture.PictureGalleryFragment
import com.lanlalor.nft.router.PictureGallery
import com.lanlalor.nft.router.navigateJumpPage
import com.lanlalor.nft.router.navigateRouter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Reporting a user, and the picture gallery. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    private val server = AppDriver.startServer()

    @After
    fun tearDown() = server.shutdown()

    /** A web page's jump 7 (navigateJumpPage, as GlobalNavImp calls it) from the main screen, signed in. */
    @Suppress("UNCHECKED_CAST")
    private fun openReport(): ActivityController<FragmentActivity> {
        val main = AppDriver.launchAgreed()
        AppDriver.signIn(server, PHONE)
        navigateJumpPage(main, ApplicationProvider.getApplicationContext<AppApplication>().globalAction, 7, fragment = AppDriver.current(main))
        val intent = shadowOf(main).nextStartedActivity
        // The started activity's class comes from the intent's component name, so the test needs
        // no knowledge of which host activity the jump uses.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup()
            .also { c -> assertTrue(waitUntil { AppDriver.current(c.get()) is UserReportFragment && shows("确认") }) }
    }

    /** Agrees to the storage prompt, then answers the GetContent picker it opens with a small PNG in the cache dir. */
    private fun pick(activity: Activity, name: String, rgb: Int): ByteArray {
        assertTrue(waitUntil { shows("是否开启储存权限") })
        AppDriver.clickBefore("暂不开启")
        // An 8 by 8 image with pixel (0,0) set to rgb, so each call's PNG bytes differ from the
        // others.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, rgb) }, "png", it) }.toByteArray()
        val file = File(activity.cacheDir, name).apply { writeBytes(png) }
        // the started-for-result list is shared by the app's activities: skip the router jumps
        val req = generateSequence { shadowOf(activity).nextStartedActivityForResult }.toList().last { it.intent.action == Intent.ACTION_GET_CONTENT }
        // The picker's answer is a file URI in the cache dir, delivered as a RESULT_OK result to
        // the GET_CONTENT request.
        shadowOf(activity).receiveResult(req.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return png
    }

    private fun nodes(activity: Activity): List<SemanticsNode> = AppDriver.views(activity.window.decorView).filterIsInstance<ViewRootForTest>().toList().flatMap { root ->
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        // The unmerged tree keeps every child node, including ones merged into a parent for
        // accessibility.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        all
    }

    @Test
    fun reportWithPicturesReachesTheServer() {
        val activity = openReport().get()
        assertTrue(waitUntil { shows("诈骗诱导转账") })
        click("诈骗诱导转账")
        AppDriver.type("您举报成功后，平台将严肃处理。", "Asked me to transfer money")
        click("上传凭证\n最多3张")
        pick(activity, "a.png", 0xFF0000)
        // Once a picture is in, the empty upload cell with its caption is gone.
        assertTrue(waitUntil { !shows("上传凭证\n最多3张") })
        // after the text: each picture and its remove button, then the add cell
        val clickable = { AppDriver.nodes().count { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        val one = clickable()
        // tapping the picture changes it: still one picture
        AppDriver.clickAfter("*上传凭证：")
        val first = pick(activity, "c.png", 0x0000FF)
        idle(500)
        // Replacing a picture keeps the clickable count unchanged.
        assertEquals(one, clickable())
        // Each picture adds itself and its remove button before the add cell, so the add cell's
        // index moves from 3 to 5 as pictures are added.
        AppDriver.clickAfter("*上传凭证：", 3)
        val second = pick(activity, "b.png", 0x00FF00)
        // The second picture adds a picture and a remove button: one + 2.
        assertTrue(waitUntil { clickable() == one + 2 })
        // the third picture is the most: no add cell follows it
        AppDriver.clickAfter("*上传凭证：", 5)
        val third = pick(activity, "d.png", 0xFFFF00)
        // The third adds 2 more but removes the add cell: one + 3.
        assertTrue(waitUntil { clickable() == one + 3 })
        click("确认")
        assertTrue(waitUntil { server.reports.isNotEmpty() })
        val report = server.reports.single()
        // The chosen reason is sent as label "3", and no talent id is sent.
        assertEquals(listOf(server.userByPhone(PHONE)!!.id, "", "3", "Asked me to transfer money"), listOf(report.userId, report.talentId, report.labelId, report.info))
        val urls = Regex("\"([^\"]+)\"").findAll(report.imgs!!).map { it.groupValues[1] }.toList()
        // The first upload is c.png, which replaced a.png, so the server's files match c, b and d
        // in that order.
        assertEquals(listOf(first, second, third).map { it.toList() }, urls.map { server.file(it.substringAfter("/files/"))!!.toList() })
        // Success shows a toast and closes the report screen.
        assertTrue(waitUntil { toast() == "举报成功!" && activity.isFinishing })
    }

    @Test
    fun missingReasonOrTextIsNotSent() {
        val report = openReport()
        // the reasons show 200 ms after the screen: until then no reason is chosen
        assertFalse(shows("色情低俗"))
        click("确认")
        assertEquals("请选择举报原因", toast())
        assertTrue(waitUntil { shows("色情低俗") })
        // recreated (a rotation), the screen keeps its reasons
        report.recreate()
        assertTrue(waitUntil { shows("色情低俗") })
        clickDebounced("确认")
        // After the reasons appear and survive the recreation, the check moves on to the missing
        // text, so one reason counts as chosen.
        assertEquals("请填写你遇到的问题", toast())
        idle(500)
        // Neither attempt reached the server.
        assertTrue(server.reports.isEmpty())
    }

    @Test
    fun galleryOpensOnTheGivenPicture() {
        val main = AppDriver.launchAgreed()
        val pictures = (1..3).map { "${server.url}/files/banner-$it.png" }
        // Three pictures, opening on index 1, the middle one.
        AppDriver.current(main)!!.navigateRouter(PictureGallery(pictures, 1))
        val activity = AppDriver.openStarted(main)
        assertTrue(waitUntil { AppDriver.current(activity) is PictureGalleryFragment })
        val range = { nodes(activity).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) } }
        // With three pages the scroll range spans two page widths, so the middle page sits at half
        // of maxValue; within 1 px counts as a match.
        assertTrue(waitUntil { range()?.let { it.maxValue() > 0f && Math.abs(it.maxValue() / 2 - it.value()) < 1f } == true })
    }

    private companion object { const val PHONE = "13800000007" }
}
