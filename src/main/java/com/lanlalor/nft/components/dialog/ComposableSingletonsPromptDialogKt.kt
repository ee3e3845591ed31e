/*
 * Holds the prompt dialog's confirm label as one shared composable lambda, created once in an
 * object so every use gets the same instance.
 */
package com.lanlalor.nft.components.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object `ComposableSingletons$PromptDialogKt` {
  // Label of the confirm button
  internal var lambda_1: @Composable BoxScope.() -> Unit = composableLambdaInstance(-1728342226, false,
    @Composable fun BoxScope.() {
      // The BoxScope receiver lets the label center itself in the enclosing button box, drawn
      // white and bold at 16sp.
      Text(
        text = "确认",
        modifier = Modifier.align(Alignment.Center),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
      )
    }
  ) as (@Composable BoxScope.() -> Unit)
}
