/*
 * Holds two composable lambdas, each drawing one centered 14sp label inside a box, as button faces
 * for the location permission dialog. Being vals of an object, each lambda is built once and
 * reused wherever it is passed.
 */
package com.lanlalor.nft.perms

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.lanlalor.nft.ui.theme.Text1A

// Button contents for the location permission dialog
object `ComposableSingletons$LocationPermsDialogKt` {
    /**
     * Cancel label in Text1A. Its align(Alignment.Center) comes from the BoxScope receiver, so
     * this lambda can only run as a Box content slot.
     */
    internal val `lambda-1`: @Composable BoxScope.() -> Unit =
        {
            Text(
                modifier = Modifier
                    .align(Alignment.Center),
                text = "取消",
                color = Text1A,
                fontSize = 14.sp
            )
        }

    /**
     * Confirm label for enabling the permission, drawn in white, unlike the Text1A cancel label.
     */
    internal val `lambda-2`: @Composable BoxScope.() -> Unit =
        {
            Text(
                modifier = Modifier
                    .align(Alignment.Center),
                text = "确认开启",
                color = Color.White,
                fontSize = 14.sp
            )
        }
}
