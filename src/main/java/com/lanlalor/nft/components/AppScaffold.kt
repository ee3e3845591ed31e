/*
 * Draws a full-screen page frame: a Box filled with a background color, optionally covered by a
 * stretched image, beneath a Material 3 Scaffold whose container and top bar are transparent so
 * those layers show through. The top bar combines AppBarTitle, an optional back button that calls
 * onBack, and caller-supplied actions, and the body goes to content together with the Scaffold's
 * inner padding.
 */
package com.lanlalor.nft.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanlalor.nft.R
import com.lanlalor.nft.ui.theme.Text1A

/**
 * @description app scaffold
 */
@Composable
fun AppScaffold(
    title: String = "",
    titleColor: Color = Color.White,
    showNavigationIcon: Boolean = true,
    @DrawableRes navigationIcon: Int = R.drawable.ic_app_back_arrow,
    @DrawableRes backgroundIcon: Int = 0,
    backgroundColor: Color = Color.White,
    onBack: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    // The Box stacks its children in order, so the background image is drawn first and the
    // Scaffold is drawn on top of it.
    Box(
        Modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // Zero is the default and is never a valid Android resource ID, so it means no background
        // image.
        if (backgroundIcon != 0) {
            IconImg(
                Modifier.matchParentSize(),
                scale = ContentScale.FillBounds,
                id = backgroundIcon
            )
        }
        // matchParentSize sizes the Scaffold to the Box without affecting the Box's own
        // measurement, the same as for the image.
        Scaffold(
            modifier = Modifier.matchParentSize(),
            topBar = {
                TopAppBar(
                    title = {
                        AppBarTitle(title, titleColor)
                    },
                    navigationIcon = {
                        if (showNavigationIcon) {
                            // The 16dp start padding plus the 28dp icon take up 44dp at the
                            // leading edge.
                            ImageButton(
                                Modifier
                                    .padding(start = 16.dp)
                                    .size(28.dp),
                                onClick = onBack,
                                enabledResId = navigationIcon
                            )
                        }
                    },
                    actions = actions,
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.Transparent
                    )
                )
            },
            containerColor = Color.Unspecified,
            content = content
        )
    }
}

/**
 * Centers a single bold 16sp title within the full width of the app bar's title slot.
 */
@Composable
fun AppBarTitle(
    title: String = "",
    color: Color = Text1A
) {
    // The 44dp end padding equals the 16dp plus 28dp taken by AppScaffold's navigation button, so
    // the centered text lines up with the middle of the bar.
    Row(
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 44.dp, bottom = 0.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
