/*
 * Walks the app from first launch on a 360 by 740 dp screen, drawn natively, using touch events
 * only. Each tap finds its target either as a View by id or as a Compose semantics node, in the
 * topmost window that has it. It then turns the target's bounds into window coordinates and sends
 * DOWN and UP to that window's root. tapAt fails when the control has no size or lies off screen,
 * and because the event goes through normal dispatch, a view lying over the control takes the
 * touch and the next step fails. The walk passes the consent screen, the login dialogs and sheet,
 * every main tab and both AI entries.
 */
package com.lanlalor.nft.screens

import android.graphics.Rect
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.viewpager2.widget.ViewPager2
import com.lanlalor.nft.AppDriver
import com.lanlalor.nft.AppDriver.shows
import com.lanlalor.nft.R
import com.lanlalor.nft.main.MainFragment
import com.lanlalor.nft.router.AppRouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app on a phone of 360 by 740 dp, followed from the first screen by real touches: each control touched must have a
 * size, lie on the screen, and take the touch sent to its window at its centre (a view covering it would take it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    private val server = AppDriver.startServer()
    private val phone = "13800000001"

    @After
    fun tearDown() = server.shutdown()

    /** Sends a tap at the centre of [bounds] (in the window whose root is [root]); [what] names the control in a failure. */
    private fun tapAt(root: View, bounds: Rect, what: String) {
        assertTrue("$what is 0 px: $bounds", bounds.width() > 0 && bounds.height() > 0)
        val at = IntArray(2).also { root.getLocationOnScreen(it) }
        // The screen rectangle is in pixels from the display metrics; the bounds are moved by the
        // window's screen offset before the containment check.
        val screen = Rect(0, 0, root.resources.displayMetrics.widthPixels, root.resources.displayMetrics.heightPixels)
        assertTrue("$what is off the screen: $bounds", screen.contains(Rect(bounds).apply { offset(at[0], at[1]) }))
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Both events share a single timestamp and use window coordinates, because they are
            // sent to the window's root view; each event is recycled after dispatch.
            MotionEvent.obtain(t, t, action, bounds.exactCenterX(), bounds.exactCenterY(), 0).let { root.dispatchTouchEvent(it); it.recycle() }
        // The idle lets click handlers, animations and new windows settle before the next step.
        AppDriver.idle(300)
    }

    /** Taps the shown view with id [id] in the topmost window that has one. */
    private fun tap(id: Int) = tap(AppDriver.windows().reversed().firstNotNullOf { w -> AppDriver.views(w).firstOrNull { it.id == id && it.isShown } })

    private fun tap(v: View) {
        AppDriver.debounce()
        // Position within the window, not the screen, because tapAt dispatches to the window's
        // root.
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        tapAt(v.rootView, Rect(at[0], at[1], at[0] + v.width, at[1] + v.height), v.toString())
    }

    /** Taps the Compose node showing [text] (or, with [index], the [index]th clickable node inside the view [id]) in the topmost window that has it. */
    private fun tap(text: String? = null, id: Int = View.NO_ID, index: Int = 0) {
        AppDriver.debounce()
        // Drawing first gives the semantics nodes current bounds.
        AppDriver.draw()
        for (w in AppDriver.windows().reversed()) for (r in AppDriver.views(w).filterIsInstance<ViewRootForTest>()) {
            // When an id is given, only Compose roots that are that view or lie inside it are
            // searched.
            if (id != View.NO_ID && generateSequence(r.view) { it.parent as? View }.none { it.id == id }) continue
            val all = mutableListOf<SemanticsNode>()
            fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
            walk(r.semanticsOwner.unmergedRootSemanticsNode)
            // Without text, index counts only nodes that have a click action, in tree order.
            val node = if (text == null) all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.getOrNull(index)
            else all.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            if (node == null) continue
            val at = IntArray(2).also { r.view.getLocationInWindow(it) }
            val b = node.boundsInRoot
            // boundsInRoot is relative to the Compose view, so the view's offset in its window is
            // added.
            return tapAt(r.view.rootView, Rect(b.left.toInt() + at[0], b.top.toInt() + at[1], b.right.toInt() + at[0], b.bottom.toInt() + at[1]), text ?: "control $index")
        }
        // On a miss, the failure lists every window's texts.
        error("nothing shows ${text ?: "control $index"}: " + AppDriver.windows().map { AppDriver.texts(it) })
    }

    @Test
    fun everyWayInFromTheStartTakesATouch() {
        val main = AppDriver.launch()
        assertTrue(AppDriver.waitUntil { shows("同意") })
        tap(R.id.but_user_agreement)
        // The agreement page opens in its own activity, built here from the started intent.
        val pageController = Robolectric.buildActivity(AppRouterActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val page = pageController.get()
        val web = AppDriver.views(page.window.decorView).filterIsInstance<WebView>().first()
        // Robolectric's WebView never finishes loading, so onPageFinished is called directly to
        // reach the page's loaded state.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        AppDriver.idle(300)
        // The toolbar's navigation button is its ImageButton, and tapping it must close the page.
        tap(AppDriver.views(page.window.decorView).first { it is Toolbar && it.isShown }.let { bar -> AppDriver.views(bar).first { it is ImageButton } })
        assertTrue(page.isFinishing)
        pageController.pause().stop().destroy()
        tap(R.id.user_cb)
        tap(R.id.privacy_cb)
        // Both consent boxes, in every window, must be checked before confirming.
        assertTrue(AppDriver.windows().flatMap { w -> AppDriver.views(w).filterIsInstance<CheckBox>().toList() }.all { it.isChecked })
        tap(R.id.but_ok)
        assertTrue(AppDriver.waitUntil { AppDriver.current(main) is MainFragment })

        // Signed out, tab 1 opens the login method dialog and does not switch the page.
        tap(id = R.id.nav_container, index = 1)
        assertTrue(AppDriver.waitUntil { shows("验证码登陆") })
        tap("验证码登陆")
        assertTrue(AppDriver.waitUntil { shows("同意并继续") })
        tap("《服务协议》")
        val sheet = AppDriver.windows().last()
        assertTrue(AppDriver.views(sheet).any { it.id == R.id.web_view })
        // The agreement sheet must be at least 480 dp tall; at a density of 2 that is 960 px.
        assertTrue("agreement sheet is ${sheet.height} px", sheet.height >= (480 * sheet.resources.displayMetrics.density).toInt())
        // A BACK key pair closes the sheet, leaving the consent dialog below it.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) sheet.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        AppDriver.idle(300)
        tap("同意并继续")
        tap("验证码登陆")
        // Agreeing and tapping code login again starts the login activity.
        assertTrue(AppDriver.waitUntil { shadowOf(main).peekNextStartedActivity() != null })
        val login = Robolectric.buildActivity(AppRouterActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        AppDriver.type(0, phone)
        tap("获取验证码")
        // The stub server records the code it sent, which shows the request went out.
        assertTrue(AppDriver.waitUntil { server.lastCode(phone) != null })
        login.pause().stop().destroy()

        server.login(phone)
        // Marking the user verified on the server lets the AI entries at the end open without the
        // real-name page.
        server.userByPhone(phone)!!.verified = true
        AppDriver.signIn(server, phone)
        assertTrue(AppDriver.waitUntil { (AppDriver.current(main) as MainFragment).viewModel.isLogged() })
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        // The order mixes far and near jumps, and each tap must land on exactly the tab at that
        // index.
        for (i in listOf(4, 3, 2, 0, 1)) {
            tap(id = R.id.nav_container, index = i)
            assertEquals(i, pager.currentItem)
        }
        tap("AI语音")
        tap("开启对话")
        assertTrue(AppDriver.waitUntil { shadowOf(main).nextStartedActivity != null })
        tap("AI对话")
        tap("如何一个人在一天之内完成一百万的小目标")
        // The chat reply comes from the stub server.
        assertTrue(AppDriver.waitUntil { shows("This is the stand-in reply") })
    }
}
