/*
 * Drives the first-launch consent flow end to end on Robolectric against a stub server that is
 * started for each test and shut down after it. Each test launches the app through AppDriver,
 * finds the consent dialog by its title text, and acts on its checkboxes and buttons. It then
 * checks the outcome on the activity's current fragment, on a toast, on the process exit, or on
 * the next started activity. The first test launches twice in a row, so consent given in the first
 * launch must still be in effect for the second.
 */
package com.lanlalor.nft.splash

import android.widget.CheckBox
import com.lanlalor.nft.AppDriver
import com.lanlalor.nft.AppDriver.click
import com.lanlalor.nft.AppDriver.idle
import com.lanlalor.nft.AppDriver.shows
import com.lanlalor.nft.main.MainFragment
import com.lanlalor.nft.router.AppRouterActivity
import com.lanlalor.nft.router.RouterArg
import com.lanlalor.nft.router.SimpleWeb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Start, splash and privacy consent; reading the agreements. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Started as the instance is built, so every test gets its own server; tearDown shuts it down
     * even when the test fails.
     */
    private val server = AppDriver.startServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Collects checkboxes from every window, not just the activity's, because the consent dialog
     * lives in a window of its own.
     */
    private fun boxes() = AppDriver.windows().flatMap { AppDriver.views(it).filterIsInstance<CheckBox>().toList() }

    @Test
    fun firstLaunchAgreeOpensMainAndLaterLaunchesSkipTheDialog() {
        val first = AppDriver.launch()
        assertTrue(AppDriver.waitUntil { shows("个人信息保护指引") })
        // Every box is ticked, since a single unticked box blocks agreeing, as the next test
        // shows.
        boxes().forEach { it.isChecked = true }
        click("同意")
        assertFalse(shows("个人信息保护指引"))
        assertTrue(AppDriver.current(first) is MainFragment)

        val second = AppDriver.launch()
        assertFalse(shows("个人信息保护指引"))
        // A later launch must not show the dialog; the test then idles 1600 ms before expecting
        // MainFragment, allowing the splash that long.
        idle(1600)
        assertTrue(AppDriver.current(second) is MainFragment)
    }

    @Test
    fun agreeWithAnUntickedBoxKeepsTheDialog() {
        val activity = AppDriver.launch()
        AppDriver.waitUntil { boxes().isNotEmpty() }
        // Only the first box is ticked, so at least one box stays unticked if the dialog has more
        // than one, and agreeing must be refused.
        boxes().first().isChecked = true
        click("同意")
        assertEquals("请阅读并同意", AppDriver.toast())
        assertTrue(shows("个人信息保护指引"))
        assertTrue(AppDriver.current(activity) is SplashFragment)
    }

    @Test
    fun declineLeavesTheApp() {
        val activity = AppDriver.launch()
        AppDriver.waitUntil { shows("不同意") }
        val exit = SecurityException("exit")
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) = throw exit
        })
        try {
            // The exit exception may come back as is or wrapped by the click's dispatch, so either
            // form passes; the message shows whatever was thrown.
            runCatching { click("不同意") }.exceptionOrNull().let { assertTrue("$it", it === exit || it?.cause === exit) }
        } finally {
            // Restored in finally so that a failed assertion cannot leave exits blocked for later
            // tests.
            @Suppress("DEPRECATION")
            System.setSecurityManager(null)
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun agreementLinkOpensItsPage() {
        val activity = AppDriver.launch()
        AppDriver.waitUntil { shows("《用户协议》") }
        click("《用户协议》")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AppRouterActivity::class.java.name, intent.component?.className)
        // The extras' keys are not relied on: the single RouterArg value among them is taken, and
        // single() fails if there are none or several.
        val arg = intent.extras!!.keySet().map { intent.extras!!.get(it) }.filterIsInstance<RouterArg>().single()
        assertTrue(arg.toString(), arg is SimpleWeb && arg.url.startsWith("http"))
    }
}
