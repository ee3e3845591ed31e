package com.melnorel.dxui.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Applies the page's system bar setup each time it resumes, so every page restores its own bars.
 */
abstract class ControllerFragment : Fragment() {

    protected abstract fun setSystemBars(activity: AppCompatActivity)

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.let { setSystemBars(it) }
    }
}
