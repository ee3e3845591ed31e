/*
 * A MotionDurationScale whose factor is always 1, leaving animation durations unscaled.
 */
package com.lanlalor.nft.components

import androidx.compose.ui.MotionDurationScale

private object FixedMotionDurationScale : MotionDurationScale {
    override val scaleFactor: Float
        get() = 1.0f
}
