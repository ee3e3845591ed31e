/*
 * Provides two full-screen account page frames that stack a background drawable under a Material 3
 * Scaffold, whose transparent top app bar holds an optional back arrow and caller-supplied
 * actions. Both frames pass the Scaffold's inner padding to the caller's content. The animated
 * frame also measures the available width in pixels and shows the content through an
 * AnimatedVisibility that switches from hidden to shown right after first composition. The plain
 * frame uses a different background and renders the content directly.
 */
package com.lanlalor.nft.account

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBackIosNew
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import com.lanlalor.nft.R
import com.lanlalor.nft.components.IconImg
import com.lanlalor.nft.components.NoRippleInteractionSource

/**
 * Content receives an AnimatedVisibilityScope plus the padding and the measured width, so callers
 * can attach their own enter or exit animations, such as sliding in from offsetX, while this frame
 * adds no transition of its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnimatedAccountScaffold(
    showNavigationIcon: Boolean = true,
    onBack: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable AnimatedVisibilityScope.(paddingValues: PaddingValues, offsetX: Int) -> Unit,
) {
    // The Box layers the background under the Scaffold, and both use matchParentSize, so the image
    // takes the Box's size rather than setting it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // FillBounds stretches the drawable to the exact box size without keeping its aspect
        // ratio, and the null description marks it as decorative.
        Image(
            painter = painterResource(id = R.drawable.ic_login_guide_bg),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        // An Unspecified container colour together with the transparent app bar lets the
        // background image show through the whole Scaffold.
        Scaffold(
            modifier = Modifier.matchParentSize(),
            topBar = {
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        if (showNavigationIcon) {
                            // NoRippleInteractionSource makes the back button respond to presses
                            // without ripple feedback, and onBack defaults to a no-op.
                            IconButton(
                                onClick = onBack,
                                interactionSource = NoRippleInteractionSource()
                            ) {
                                Icon(
                                    imageVector = Icons.Rounded.ArrowBackIosNew,
                                    contentDescription = null,
                                    tint = Color.Black
                                )
                            }
                        }
                    },
                    actions = actions,
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.Transparent
                    )
                )
            },
            containerColor = Color.Unspecified,
            content = { paddingValues ->
                BoxWithConstraints(Modifier.fillMaxWidth()) {
                    // This is the content width in whole pixels; for example, a maxWidth of 360.dp
                    // at density 3.0 gives 1080, which suits an off-screen start offset.
                    val offsetX = with(LocalDensity.current) { maxWidth.roundToPx() }
                    // remember keeps the flag across recompositions, and starting from false means
                    // the first frame composes with the content hidden.
                    var visible by remember { mutableStateOf(false) }
                    // The effect runs after first composition and sets the flag to true, which
                    // starts AnimatedVisibility's enter. The key change relaunches the effect, but
                    // it only writes true again, so it settles.
                    LaunchedEffect(visible) {
                        visible = true
                    }
                    // Enter and exit are None, so any visible motion must come from
                    // animateEnterExit modifiers that the content applies inside this scope.
                    AnimatedVisibility(
                        visible = visible,
                        enter = EnterTransition.None,
                        exit = ExitTransition.None
                    ) {
                        content(paddingValues, offsetX)
                    }
                }
            }
        )
    }
}

/**
 * This is the same frame without the visibility wrapper or width measurement, with the background
 * drawn through IconImg.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountScaffold(
    showNavigationIcon: Boolean = true,
    onBack: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable (paddingValues: PaddingValues) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        IconImg(
            modifier = Modifier.matchParentSize(),
            scale = ContentScale.FillBounds,
            id = R.drawable.ic_main_tab_page_bg,
        )
        Scaffold(
            modifier = Modifier.matchParentSize(),
            topBar = {
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        if (showNavigationIcon) {
                            IconButton(
                                onClick = onBack,
                                interactionSource = NoRippleInteractionSource()
                            ) {
                                Icon(
                                    imageVector = Icons.Rounded.ArrowBackIosNew,
                                    contentDescription = null,
                                    tint = Color.Black
                                )
                            }
                        }
                    },
                    actions = actions,
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.Transparent
                    )
                )
            },
            containerColor = Color.Unspecified,
            content = { paddingValues ->
                content(paddingValues)
            }
        )
    }
}
