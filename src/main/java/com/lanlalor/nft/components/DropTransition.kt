/*
 * Groups four Compose State values (angle, offset, alpha and progress) into one object.
 */
package com.lanlalor.nft.components

import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset

internal class DropTransition(
    val angle: State<Float>,
    val offset: State<IntOffset>,
    val alpha: State<Float>,
    val progress: State<Float>,
)
