package com.lanlalor.nft.main.video

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Cached composable lambdas used by the synthesis video screen.
 */
object SynthesisVideoScreenSingletons {
  /**
   * Label of the upload history button.
   */
  internal val lambda_1 : @Composable BoxScope.() -> Unit =
    {
      Text(text = "历史上传", color = Color.White, fontSize = 12.sp)
    }
}
