package com.lanlalor.nft.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.lanlalor.nft.ui.theme.Purple9B

/**
 * Label lambdas for the gift dialog's two buttons, each built once and reused on recomposition.
 */
internal object `ComposableSingletons$WxGiftDialogKt` {
  // Label of the decline button
  internal var lambda_1: @Composable BoxScope.() -> Unit = composableLambdaInstance(-1119501800, false,
    @Composable fun BoxScope.() {
      // Both labels center in their button box at 14sp. Only the color differs: Purple9B here,
      // white for the claim label.
      Text(
        text = "放弃领取",
        modifier = Modifier.align(Alignment.Center),
        color = Purple9B,
        fontSize = 14.sp
      )
    }
  ) as (@Composable BoxScope.() -> Unit)

  // Label of the claim button
  internal var lambda_2: @Composable BoxScope.() -> Unit = composableLambdaInstance(-1935808241, false,
    @Composable fun BoxScope.() {
      Text(
        text = "立即领取",
        modifier = Modifier.align(Alignment.Center),
        color = Color.White,
        fontSize = 14.sp
      )
    }
  ) as (@Composable BoxScope.() -> Unit)
}
