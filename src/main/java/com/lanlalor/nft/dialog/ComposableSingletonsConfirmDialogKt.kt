/*
 * Holds the confirm dialog's cancel and confirm labels as shared composable lambdas, each created
 * once in an object so every use gets the same instance.
 */
package com.lanlalor.nft.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object `ComposableSingletons$ConfirmDialogKt` {
  // Label of the cancel button
  internal var lambda_1: @Composable BoxScope.() -> Unit = composableLambdaInstance(1122052623, false,
    @Composable fun BoxScope.() {
      // Same dark RGB as the confirm label but with alpha 0x80, about 50% opaque, so cancel reads
      // lighter.
      Text(
        text = "取消",
        color = Color(0x8012151C),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
      )
    }
  ) as (@Composable BoxScope.() -> Unit)

  // Label of the confirm button
  internal var lambda_2: @Composable BoxScope.() -> Unit = composableLambdaInstance(-802166536, false,
    @Composable fun BoxScope.() {
      // Alpha 0xCC is about 80% opaque.
      Text(
        text = "确定",
        color = Color(0xCC12151C),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
      )
    }
  ) as (@Composable BoxScope.() -> Unit)
}
