package com.lanlalor.nft.main.video

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lanlalor.nft.components.ListNoMoreFooter

/**
 * Cached composable lambdas used by the synthesis list screen.
 */
object SynthesisListScreenSingletons {
  /**
   * Footer item shown at the end of the list.
   */
  internal val lambda_1 : @Composable LazyItemScope.() -> Unit =
    {
      ListNoMoreFooter(Modifier)
    }
}
