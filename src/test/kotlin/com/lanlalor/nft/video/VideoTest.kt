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

/** Job 14 (create a synthesis task) from VideoFragment in main_navigation: the branches that stop before any upload. */
@RunWith(RobolectricTestRunner::class)
class VideoTest {
    private val server = AppDriver.startServer()
    private val phone = "13800000011"

    @After
    fun tearDown() = server.shutdown()

    /** A verified member (set up through the stub's API) shown VideoFragment in main_navigation. */
    private fun open(): AppActivity {
        server.setMember(phone, true)
        server.userByPhone(phone)!!.verified = true
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).setComponentNameAndServiceForBindService(ComponentName("push", "push"), Binder())
        val activity = AppDriver.launch()
        AppDriver.windows().flatMap { AppDriver.views(it).filterIsInstance<CheckBox>().toList() }.forEach { it.isChecked = true }
        click("同意")
        AppDriver.loginAs(server, phone)
        activity.navController.navigate(R.id.videoFragment)
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
        return activity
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
}
