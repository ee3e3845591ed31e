/*
 * Wraps a Material 3 Scaffold in a full-size box and gives it a top app bar with an empty title, a
 * transparent container, an optional back image button and actions supplied by the caller. The
 * caller's content lambda receives the Scaffold's padding values, so it can keep its layout clear
 * of the bar.
 */
package com.lanlalor.nft.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.lanlalor.nft.R

@Composable
fun ToolBarScaffold(
    showNavigationIcon: Boolean = true,
    onBack: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    // The box fills the available space and the Scaffold matches the box's size, so the scaffold
    // covers the whole area the caller gives it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Scaffold(
            modifier = Modifier.matchParentSize(),
            topBar = {
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        if (showNavigationIcon) {
                            // The button takes its click from onBack and gets a
                            // NoRippleInteractionSource instance instead of its default
                            // interaction source.
                            IconButton(
                                onClick = onBack,
                                interactionSource = NoRippleInteractionSource()
                            ) {
                                // A null content description means accessibility services will not
                                // announce this back image.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_toolbar_back),
                                    contentDescription = null
                                )
                            }
                        }
                    },
                    actions = actions,
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                )
            },
            containerColor = Color.Unspecified,
            content = content
        )
    }
}
