/*
 * Opens the painting topic through the web bridge with typeId 3, sends a typed prompt, and follows
 * the outcome through the stored records. For a member, the reply record holds a picture URL at
 * the stub server. Saving that picture writes a file to the downloads folder, which is compared
 * byte for byte with the server's copy. Without setMember, the unlock dialog appears and only the
 * prompt record is kept.
 */
package com.lanlalor.nft.ai

import android.os.Environment
import com.blankj.utilcode.util.PathUtils
import com.lanlalor.nft.AppDriver
import com.lanlalor.nft.AppDriver.clickAfter
import com.lanlalor.nft.AppDriver.type
import com.lanlalor.nft.AppDriver.waitUntil
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** AI painting in a topic conversation (web jump 2), saving the picture, and the non-member branch. */
@RunWith(RobolectricTestRunner::class)
class AiPaintingTest {
    private val server = serve()

    @After
    fun tearDown() = server.shutdown()

    private fun draw(prompt: String) = jump(home(server), 2, """{"title":"AI绘画","typeId":"3"}""").also {
        type(prompt)
        clickAfter(prompt)
    }

    @Test
    fun aPromptGivesAPictureThatIsSavedToDownloads() {
        server.setMember(PHONE, true)
        // Makes external storage report as mounted before the save below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        draw("一只猫")
        // the first check comes after a 10 s wait, the next 9 s later
        holds(40_000) { records().size == 2 }
        // The reply record's picture URL follows its "3:2:" prefix; its last path segment is the
        // file name looked up at both ends.
        val url = records()[1].substringAfter("3:2:")
        assertEquals(listOf("3:1:一只猫"), records().take(1))
        holds { AppDriver.shows("好的") }

        clickAfter("好的", 1)
        holds { AppDriver.toast() == "已保存至相册!" }
        val name = url.substringAfterLast('/')
        assertArrayEquals(server.file(name), File(PathUtils.getExternalDownloadsPath(), name).readBytes())
    }

    @Test
    fun aNonMemberGetsTheUnlockMemberDialog() {
        val topic = draw("一只狗")
        // setMember is never called here, so the signed-in user is not a member.
        holds { topic.supportFragmentManager.findFragmentByTag("UnlockMemberDialog") != null }
        assertEquals(listOf("3:1:一只狗"), records())
    }
}
