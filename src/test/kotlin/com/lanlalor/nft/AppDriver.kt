package com.lanlalor.nft

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.melnorel.dxrepository.data.db.AppDatabase
import org.robolectric.Robolectric
import androidx.test.core.app.ApplicationProvider
import com.melnorel.dxrepository.data.db.entity.user.Account
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.melnorel.dxrepository.Config
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.io.File
import java.time.Duration

/** Test helpers: the stub server the app is pointed at, the looper, and what the screen shows. */
object AppDriver {
    /** Launches the manifest's launcher activity with a fresh database (AppDatabase keeps a static instance). */
    fun launch(): AppActivity {
        AppDatabase::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        return Robolectric.buildActivity(AppActivity::class.java).setup().get().also { idle() }
    }

    /**
     * Logs [phone] in at the stub server and keeps its token the way the app keeps an account (the Room account row,
     * which AccountRepository watches); call after launch(). The user info follows from the app's own refresh.
     */
    fun loginAs(server: StubServer, phone: String): String {
        val token = server.login(phone)
        val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
        runBlocking { db.accountDao().saveAccount(Account(token = token)) }
        idle(200)
        return token
    }

    /** The fragment shown by the activity's navigation host. */
    fun current(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.fragments.firstOrNull { it is NavHostFragment }?.childFragmentManager?.primaryNavigationFragment

    fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** Clicks the shown view or Compose node whose text is [text], in the topmost window that has one. */
    fun click(text: String) {
        for (w in windows().reversed()) {
            views(w).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }?.let { it.performClick(); idle(); return }
            views(w).filterIsInstance<ViewRootForTest>().forEach { root ->
                find(root.semanticsOwner.unmergedRootSemanticsNode) { n ->
                    n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
                }?.let { n ->
                    var c: SemanticsNode? = n
                    while (c != null && c.config.getOrNull(SemanticsActions.OnClick) == null) c = c.parent
                    checkNotNull(c?.config?.getOrNull(SemanticsActions.OnClick)?.action) { "no click on $text" }.invoke()
                    idle(); return
                }
            }
        }
        error("nothing shows $text: " + windows().map { texts(it) })
    }

    private fun find(n: SemanticsNode, p: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (p(n)) n else n.children.firstNotNullOfOrNull { find(it, p) }

    /** The text of the latest toast, shown by Toast.makeText or in a toast's own view (blankj ToastUtils). */
    fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
        ShadowToast.getTextOfLatestToast() ?: t.view?.let { v -> views(v).filterIsInstance<TextView>().firstOrNull()?.text?.toString() }
    }

    fun shows(text: String) = windows().any { w -> texts(w).any { it.contains(text) } }

    fun startServer(): StubServer = StubServer().start().also {
        Config.setTestHost(it.url, it.url)
        Config.isUseTest = true
    }

    /** Runs the main looper's tasks, then advances its clock by [ms] in small steps. */
    fun idle(ms: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        var left = ms
        while (left > 0) {
            looper.idleFor(Duration.ofMillis(minOf(left, 50)))
            left -= 50
            Thread.sleep(1)
        }
    }

    /** Texts shown by views and Compose nodes, in every window of the activity. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun node(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            n.children.forEach { node(it) }
        }
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The root views of every window shown (activity, dialogs), bottom first. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    /** Every window drawn at its place on the screen, the activity's first. */
    fun screenshot(activity: Activity, file: File) {
        val v = activity.window.decorView
        val b = Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(b)
        val at = IntArray(2)
        (listOf(v) + windows().filter { it !== v && it.isShown }).forEach {
            it.getLocationOnScreen(at)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            it.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
