/*
 * Holds five fixed composable text contents for the version update dialog, each centered with
 * Modifier.align in a BoxScope at 14sp and colored either Text1A or white.
 */
package com.lanlalor.nft.version

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.lanlalor.nft.ui.theme.Text1A

// Button labels used by the version update dialog
object `ComposableSingletons$VersionUpdateDialogKt` {
  /**
   * Exit label; it uses the Text1A theme color instead of white, as lambda_4 does.
   */
  internal val lambda_1: @Composable BoxScope.() -> Unit = {
    Text(
      text = "退出", modifier = Modifier.align(Alignment.Center),
      color = Text1A, fontSize = 14.sp
    )
  }

  /**
   * Update-now label, drawn in white.
   */
  internal val lambda_2: @Composable BoxScope.() -> Unit = {
    Text(
      text = "立即更新", modifier = Modifier.align(Alignment.Center),
      color = Color.White, fontSize = 14.sp
    )
  }

  /**
   * Label saying the update failed and offering to download again, white like lambda_2 and
   * lambda_5.
   */
  internal val lambda_3: @Composable BoxScope.() -> Unit = {
    Text(
      text = "更新失败,重新下载", modifier = Modifier.align(Alignment.Center),
      color = Color.White, fontSize = 14.sp
    )
  }

  /**
   * Re-download label in Text1A.
   */
  internal val lambda_4: @Composable BoxScope.() -> Unit = {
    Text(
      text = "重新下载", modifier = Modifier.align(Alignment.Center),
      color = Text1A, fontSize = 14.sp
    )
  }

  /**
   * Install-now label, drawn in white.
   */
  internal val lambda_5: @Composable BoxScope.() -> Unit = {
    Text(
      text = "立即安装", modifier = Modifier.align(Alignment.Center),
      color = Color.White, fontSize = 14.sp
    )
  }
}
