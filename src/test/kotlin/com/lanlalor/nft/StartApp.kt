package com.lanlalor.nft

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): AppApplication and the manifest's launcher activity in Robolectric,
 * the stub server running and the app pointed at it; the main looper runs for a while, then the texts
 * on the screen are printed and a screenshot is written to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = AppDriver.startServer()
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        AppDriver.idle(System.getProperty("start.ms", "3000").toLong())
        AppDriver.windows().forEach { println("screen: " + AppDriver.texts(it)) }
        AppDriver.screenshot(activity, File("target/start.png"))
        println("screenshot: " + File("target/start.png").absolutePath)
        server.shutdown()
    }
}
