package com.lanlalor.nft.realverify

import android.content.Intent
import android.widget.CheckBox
import com.lanlalor.nft.AppActivity
import com.lanlalor.nft.AppDriver
import com.lanlalor.nft.AppDriver.click
import com.lanlalor.nft.AppDriver.idle
import com.lanlalor.nft.router.AppRouterActivity
import com.lanlalor.nft.router.RouterArg
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RealVerifyTest {
    private val server = AppDriver.startServer()
    private val prompt = "如何一个人在一天之内完成一百万的小目标"

    @After
    fun tearDown() = server.shutdown()

    private fun tap(text: String) { Thread.sleep(510); idle(); click(text) }
    private fun arg(i: Intent?) = i?.extras?.let { e -> e.keySet().map { e.get(it) }.filterIsInstance<RouterArg>().singleOrNull() }
    private fun dump(tag: String) = AppDriver.windows().forEach { println("$tag: " + AppDriver.texts(it)) }

    @Test
    fun explore() {
        val main = AppDriver.launch()
        AppDriver.windows().flatMap { AppDriver.views(it).filterIsInstance<CheckBox>().toList() }.forEach { it.isChecked = true }
        click("同意")
        idle(500)
        AppDriver.loginAs(server, "13800000001")
        tap(prompt)
        val i = shadowOf(main).nextStartedActivity
        println("started: " + arg(i))
        val r = Robolectric.buildActivity(AppRouterActivity::class.java, i).setup().get()
        idle(500)
        dump("verify")
        AppDriver.type("请输入您的真实姓名", "张三")
        AppDriver.type("请输入您的身份证号", "11010519491231002X")
        dump("typed")
        click("确定")
        runCatching { AppDriver.waitUntil { r.isFinishing } }
        println("toast: " + AppDriver.toast() + " finishing=" + r.isFinishing + " verified=" + server.userByPhone("13800000001")?.verified)
        for (n in 0 until 3) { tap(prompt); idle(3000); dump("use$n"); println("started: " + arg(shadowOf(main).nextStartedActivity)) }
        tap(prompt); dump("use4"); println("started: " + arg(shadowOf(main).nextStartedActivity))
        AppDriver.clickIcon(1); dump("after button"); println("started: " + arg(shadowOf(main).nextStartedActivity))
    }
}
