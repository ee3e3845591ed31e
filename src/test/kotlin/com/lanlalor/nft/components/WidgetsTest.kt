/*
 * Drives three UI pieces inside a bare AppCompatActivity that Robolectric builds and resumes for
 * each test. One test shows two dialogs, recreates the activity and checks that neither comes back
 * under its tag. One cancels a countdown and then starts another. One sets a selection count,
 * fills a label list and clicks an item through its view holder.
 */
package com.lanlalor.nft.components

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.lanlalor.nft.AppDriver
import com.lanlalor.nft.dialog.DialogScaleImageShow
import com.lanlalor.nft.dialog.PromptDialog
import com.melnorel.dxui.TimerTextView
import com.melnorel.dxui.label.LabelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

/** Dialogs and views that no job shows yet: restoring a dialog, a countdown after a cancel, and label selection. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class WidgetsTest {
    /**
     * JUnit makes a new test instance for every test method, so each test gets its own activity.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()

    @Test
    fun dialogsWithArgumentsCloseWhenRestored() {
        val fm = controller.get().supportFragmentManager
        PromptDialog("title", "prompt") {}.showDialog(fm)
        DialogScaleImageShow(listOf("a.png")).show(fm, DialogScaleImageShow.TAG)
        AppDriver.idle()
        // a rotation: the fragment manager builds both again by their no-argument constructors
        controller.recreate()
        AppDriver.idle()
        val restored = controller.get().supportFragmentManager
        // Both lookups must return null, so neither dialog survives the recreation.
        assertEquals(listOf(null, null), listOf(restored.findFragmentByTag(PromptDialog.TAG), restored.findFragmentByTag(DialogScaleImageShow.TAG)))
    }

    @Test
    fun countdownStartsAgainAfterCancel() {
        val timer = TimerTextView(controller.get())
        timer.startCountdown(5000)
        timer.cancelCountdown()
        // After the cancel the view must be enabled again and must no longer report a running
        // countdown.
        assertTrue(timer.isEnabled && !timer.isCountingDown)
        timer.startCountdown(3000)
        // The new countdown's text is built from 3000 ms as "3s", so nothing of the cancelled 5000
        // ms run is left on screen.
        assertEquals("3s", timer.text.toString())
    }

    @Test
    fun labelsSelectOnceACountIsSet() {
        val labels = LabelView<String>(controller.get())
        var chosen: List<String>? = null
        labels.setLabelChangedListener(object : LabelView.OnLabelChangedListener<String> {
            // toList makes a copy, so the captured selection cannot change after the callback
            // returns.
            override fun onChanged(labels: List<String>) { chosen = labels.toList() }
        })
        // The count is set before the list arrives, which is the order the test name describes.
        labels.setSelectedSize(1)
        labels.setLabelList(listOf("a", "b"))
        // The view holder for a position exists only once the list is attached and laid out, hence
        // setContentView and the idle before the lookup.
        controller.get().setContentView(labels)
        AppDriver.idle()
        // Position 1 holds "b", and with a count of 1 the click leaves exactly that label
        // selected.
        labels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf("b"), chosen)
    }
}
