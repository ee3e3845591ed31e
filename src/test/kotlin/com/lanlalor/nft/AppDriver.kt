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
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.EmptyCoroutineContext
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
    fun launch(): AppActivity = launchController().get()
    /** Like launch(), but hands back the controller, so a test can move the activity through its lifecycle. */
    fun launchController(): org.robolectric.android.controller.ActivityController<AppActivity> {
        AppDatabase::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Robolectric connects a binding to a service that the manifest doesn't declare, with a null name that the push
        // SDK's connection can't take; its services aren't declared here, so their bindings fail as Android's would.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        listOf("com.taobao.accs.ChannelService", "com.taobao.accs.data.MsgDistributeService", "org.android.agoo.accs.AgooService",
            "org.android.agoo.client.MessageReceiverService", "com.umeng.message.UmengIntentService",
            "com.umeng.message.UmengMessageIntentReceiverService").forEach { shadowOf(app).declareComponentUnbindable(android.content.ComponentName(app, it)) }
        return Robolectric.buildActivity(AppActivity::class.java).setup().also { c ->
            // the splash reads the first-launch flag from DataStore on another thread: wait until it has decided
            waitUntil { shows("个人信息保护指引") || current(c.get()) !is com.lanlalor.nft.splash.SplashFragment }
        }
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
        rearmComposeDispatcher()
    }
    /**
     * Compose's main dispatcher is static and posts one looper callback at a time. A task handed to it just as
     * Robolectric clears the looper between tests (a reply arriving late on another thread) leaves it waiting for a
     * callback that is gone, and nothing recomposes in any later test. Called at each test's start, it posts again.
     */
    private fun rearmComposeDispatcher() {
        val main = AndroidUiDispatcher.Main[CoroutineDispatcher] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(main)) {
            field("scheduledTrampolineDispatch").setBoolean(main, false)
            field("scheduledFrameDispatch").setBoolean(main, false)
        }
        main.dispatch(EmptyCoroutineContext, Runnable {})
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
    /** Idles the main looper until [cond] holds, at most [ms]. */
    fun waitUntil(ms: Long = 15000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!cond()) { if (System.currentTimeMillis() > end) return false; idle(50) }
        return true
    }
    /** Sends a touch [action] (MotionEvent.ACTION_DOWN / ACTION_UP) to the centre of the Compose node showing [text]. */
    fun touch(text: String, action: Int) {
        for (w in windows().reversed()) views(w).filterIsInstance<ViewRootForTest>().forEach { root ->
            find(root.semanticsOwner.unmergedRootSemanticsNode) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }?.let { n ->
                val c = n.boundsInRoot.center
                val t = android.os.SystemClock.uptimeMillis()
                android.view.MotionEvent.obtain(t, t, action, c.x, c.y, 0).let { root.view.dispatchTouchEvent(it); it.recycle() }
                idle(); return
            }
        }
        error("nothing shows $text")
    }
    /**
     * Signs [phone] in through the app's own SMS-code login (AccountRepository.aiLogin), which stores the account and
     * the user info the stub answers (member, verified): set those at the stub first.
     */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun signIn(server: StubServer, phone: String) {
        val body = "{\"accountNumber\":\"$phone\"}".toRequestBody()
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.url + "/api/app/getCode").header("Content-Type", "application/json").post(body).build()).execute().close()
        val repo = ApplicationProvider.getApplicationContext<AppApplication>().accountRepository.get()
        val req = com.melnorel.dxrepository.data.model.request.AiLoginReq(mobile = phone, code = server.lastCode(phone)!!)
        val job = kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) { repo.aiLogin(req) }
        check(waitUntil(10000) { job.isCompleted }) { "sign-in did not finish" }
        idle(100)
    }
    /** Draws every shown window once: Compose measures and places content it has just added while drawing, which Robolectric doesn't run by itself. */
    fun draw() {
        windows().filter { it.isShown && it.width > 0 && it.height > 0 }
            .forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        idle()
    }
    /** Types [text] into the [index]th Compose text field of the topmost window that has one. */
    fun type(index: Int, text: String) {
        for (w in windows().reversed()) {
            val out = mutableListOf<SemanticsNode>()
            fun walk(n: SemanticsNode) { if (n.config.getOrNull(SemanticsActions.SetText) != null) out += n; n.children.forEach(::walk) }
            views(w).filterIsInstance<ViewRootForTest>().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
            if (out.isNotEmpty()) { out[index].config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text)); idle(); return }
        }
        error("no text field")
    }
    /** Clicks the [index]th clickable Compose node (in layout order) inside [view], e.g. an icon-only tab, once it is there. */
    fun clickNode(view: View, index: Int) {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { if (n.config.getOrNull(SemanticsActions.OnClick) != null) out += n; n.children.forEach(::walk) }
        waitUntil(10000) { out.clear(); views(view).filterIsInstance<ViewRootForTest>().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }; out.size > index }
        out[index].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
    /** Types [text] into the Compose text field that shows [shown] (its placeholder or its text), in the topmost window that has one. */
    fun type(shown: String, text: String) {
        for (w in windows().reversed()) views(w).filterIsInstance<ViewRootForTest>().forEach { root ->
            find(root.semanticsOwner.unmergedRootSemanticsNode) { n ->
                n.config.getOrNull(SemanticsActions.SetText) != null && (n.config.getOrNull(SemanticsProperties.EditableText)?.text == shown ||
                    find(n) { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == shown } == true } != null)
            }?.let { it.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text)); idle(); return }
        }
        error("no field shows $shown")
    }
    /** Clicks the [n]th clickable Compose node that shows no text (an icon), in layout order, in the topmost window that has one. */
    fun clickIcon(n: Int) {
        fun icons(c: SemanticsNode): List<SemanticsNode> =
            (if (c.config.getOrNull(SemanticsActions.OnClick) != null && find(c) { it.config.getOrNull(SemanticsProperties.Text) != null } == null) listOf(c) else emptyList()) +
                c.children.flatMap { icons(it) }
        val all = windows().reversed().asSequence().map { w -> views(w).filterIsInstance<ViewRootForTest>().flatMap { icons(it.semanticsOwner.unmergedRootSemanticsNode) }.toList() }
            .first { it.isNotEmpty() }
        all[n].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
    /** Every Compose node of every window, topmost window first, each tree depth-first. */
    fun nodes(): List<SemanticsNode> = windows().reversed().flatMap { w ->
        views(w).filterIsInstance<ViewRootForTest>().flatMap { flat(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()
    }
    private fun flat(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { flat(it) }
    /** Clicks the [n]th clickable Compose node after the one showing [text] (icons that have no text). */
    fun clickAfter(text: String, n: Int = 1) {
        val all = nodes()
        val i = all.indexOfFirst { x ->
            x.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || x.config.getOrNull(SemanticsProperties.EditableText)?.text == text
        }
        check(i >= 0) { "nothing shows $text" }
        all.drop(i + 1).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }[n - 1].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
    /** Waits out the app's click debounce (debounceClick: taps less than 500 ms apart by the wall clock are ignored), as a user's taps are spaced. */
    fun debounce() { Thread.sleep(550); idle() }
    /** Clicks [text] once the click debounce has passed. */
    fun clickDebounced(text: String) { debounce(); click(text) }
    /** Types [text] into the first Compose text field of the topmost window that has one. */
    fun type(text: String) = type(0, text)
    /** Clicks the last clickable Compose node (an icon without text) that comes before the node showing [text]. */
    fun clickBefore(text: String) {
        for (w in windows().reversed()) views(w).filterIsInstance<ViewRootForTest>().forEach { root ->
            val all = mutableListOf<SemanticsNode>()
            fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
            walk(root.semanticsOwner.unmergedRootSemanticsNode)
            val at = all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            if (at < 0) return@forEach
            val up = generateSequence(all[at]) { it.parent }.map { it.id }.toSet()
            all.subList(0, at).last { it.id !in up && it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!.invoke()
            idle(); return
        }
        error("nothing shows $text")
    }
    /** Creates and shows the activity [from] started last (AppRouterActivity for a router jump). */
    fun openStarted(from: Activity): FragmentActivity {
        val intent = checkNotNull(shadowOf(from).nextStartedActivity) { "nothing started" }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }
    /** launch() on a first start, with the consent dialog's boxes ticked and "同意" clicked: the main screen shows. */
    fun launchAgreed(): AppActivity = agree(launch())
    /** Ticks the consent dialog's boxes in [main] and clicks "同意". */
    fun agree(main: AppActivity): AppActivity = main.also {
        waitUntil { shows("同意") }
        windows().flatMap { w -> views(w).filterIsInstance<android.widget.CheckBox>().toList() }.forEach { it.isChecked = true }
        click("同意")
    }
}
