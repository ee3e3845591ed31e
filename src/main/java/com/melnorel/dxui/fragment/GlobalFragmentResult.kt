package com.melnorel.dxui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener

/**
 * Results go through the activity's supportFragmentManager, so any fragment of the activity can
 * answer or listen, whatever manager holds it.
 */
fun Fragment.setGlobalFragmentResult(requestKey: String, result: Bundle) =
    requireActivity().supportFragmentManager.setFragmentResult(requestKey, result)

fun setGlobalFragmentResultListener(
    fragment: Fragment,
    requestKey: String,
    listener: FragmentResultListener
) = fragment.requireActivity().supportFragmentManager
    .setFragmentResultListener(requestKey, fragment, listener)
