/*
 * Wraps MessageNotificationScreen in one shared composable lambda, created once in an object and
 * reused wherever it is referenced.
 */
package com.lanlalor.nft.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$MessageNotificationDialogKt` {
  internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(394221625, false,
    @Composable fun() {
      MessageNotificationScreen()
    }
  ) as (@Composable () -> Unit)
}
