/*
 * Composable buttons that leave their state with the caller: the selected or checked flag comes in
 * as a parameter and is never changed here, so a tap only reports through the callback and the
 * caller must pass the new value back. Image buttons show one of two drawables depending on that
 * flag. TextButton is a Box that routes taps through debounceClick and gives its content a
 * BoxScope. BlackButton, GoldButton and GoldButton2 build on it with a rounded background and
 * centred Text. PlayButton and the toggleable StateButton pass indication = null, so no press
 * indication is drawn.
 */
package com.lanlalor.nft.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanlalor.nft.R
import com.lanlalor.nft.base.debounceClick
import com.lanlalor.nft.ui.theme.GrayE5
import com.lanlalor.nft.ui.theme.Text1A

/**
 * Unlike StateButton, taps go straight through clickable rather than debounceClick, and there is
 * no enabled flag, so onClick is not disabled here.
 */
@Composable
fun PlayButton(
    modifier: Modifier = Modifier,
    @DrawableRes unselectedRes: Int,
    @DrawableRes selectedRes: Int,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // ContentScale.FillBounds stretches the drawable to whatever size the modifier gives, ignoring
    // its aspect ratio, so callers size the button through modifier.
    Image(
        painter = painterResource(id = if (selected) selectedRes else unselectedRes),
        contentDescription = null,
        modifier = modifier
            .clickable(interactionSource = NoRippleInteractionSource(), indication = null, onClick = onClick),
        contentScale = ContentScale.FillBounds
    )
}

/**
 * The content lambda has BoxScope as its receiver, so children can call align themselves; the text
 * buttons below do this to centre their label.
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    onClick: () -> Unit = { },
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit = {}
) {
    Box(
        modifier = modifier.debounceClick(enabled = enabled, onClick = onClick),
        contentAlignment = alignment,
    ) {
        content.invoke(this)
    }
}

/**
 * The selected flag only picks which drawable is shown; onClick does not flip it.
 */
@Composable
fun StateButton(
    modifier: Modifier = Modifier,
    @DrawableRes unselectedRes: Int,
    @DrawableRes selectedRes: Int,
    selected: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) = IconImg(
    modifier = modifier.debounceClick(enabled = enabled, onClick = onClick),
    scale = ContentScale.FillBounds,
    id = if (selected) selectedRes else unselectedRes
)


/**
 * The arguments are passed by position in the image StateButton's order (modifier, unselectedRes,
 * selectedRes, selected). onClick is named because enabled comes before it in that parameter list,
 * so enabled keeps its default of true.
 */
@Composable
fun RadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    @DrawableRes unselectedRes: Int = R.drawable.ic_agreement_unchecked,
    @DrawableRes selectedRes: Int = R.drawable.ic_agreement_checked,
    onClick: () -> Unit = {},
) = StateButton(modifier, unselectedRes, selectedRes, selected, onClick = onClick)

/**
 * toggleable calls onCheckedChange with the opposite of checked, for example true when checked is
 * false. The visible state only changes once the caller passes that value back as checked.
 */
@Composable
fun StateButton(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier.toggleable(
            value = checked,
            interactionSource = NoRippleInteractionSource(),
            indication = null,
            enabled = enabled,
            onValueChange = onCheckedChange
        ),
        contentAlignment = Alignment.TopStart
    ) {
        content.invoke(this)
    }
}


/**
 * The enabled flag reaches debounceClick through TextButton but does not change the gradient or
 * the text colour, so a disabled BlackButton looks the same as an enabled one.
 */
@Composable
fun BlackButton(
    modifier: Modifier = Modifier,
    action: String = "",
    onClick: () -> Unit = {},
    enabled: Boolean = true
) =
    TextButton(
        modifier = modifier
            .background(
                Brush.horizontalGradient(listOf(Color(0xff363636), Color(0xff090909))),
                RoundedCornerShape(24.dp)
            )
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(24.dp),
                spotColor = Color(0x4D000000)
            ),
        onClick = onClick,
        enabled = enabled,
    ) {
        Text(
            text = action,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.align(Alignment.Center)
        )
    }

/**
 * Disabled state swaps to the darker gradient and GrayE5 text, and also passes enabled on to
 * debounceClick.
 */
@Composable
fun GoldButton(
    modifier: Modifier = Modifier,
    action: String = "",
    fontSize: TextUnit = 18.sp,
    fontWeight: FontWeight = FontWeight.Bold,
    onClick: () -> Unit = {},
    enabled: Boolean = true
) =
    TextButton(
        modifier = modifier
            .background(
                Brush.horizontalGradient(
                    if (enabled)
                        listOf(Color(0xff55FFD8), Color(0xff66FF81))
                    else listOf(Color(0xff397F75), Color(0xff3F7F53))
                ),
                RoundedCornerShape(24.dp)
            )
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(24.dp),
                spotColor = Color(0x4D000000)
            ),
        onClick = onClick,
        enabled = enabled,
    ) {
        // The font size and weight come from the parameters (18.sp bold by default), whereas
        // BlackButton fixes its label at 16.sp bold.
        Text(
            text = action,
            color = if (enabled) Text1A else GrayE5,
            fontWeight = fontWeight,
            fontSize = fontSize,
            modifier = Modifier.align(Alignment.Center)
        )
    }


/**
 * Unlike GoldButton, this one has no shadow, and when disabled it uses a flat light grey fill
 * instead of a darker gradient. The chosen background is appended with then() after the caller's
 * modifier.
 */
@Composable
fun GoldButton2(
    modifier: Modifier = Modifier,
    action: String = "",
    fontSize: TextUnit = 18.sp,
    fontWeight: FontWeight = FontWeight.Bold,
    onClick: () -> Unit = {},
    enabled: Boolean = true
) =
    TextButton(
        modifier = modifier
            .then(
                if (enabled)
                    Modifier.background(
                        Brush.horizontalGradient(
                            listOf(Color(0xff55FFD8), Color(0xff66FF81))
                        ),
                        RoundedCornerShape(24.dp)
                    )
                else Modifier.background(
                    Color(0xffEBEBEB),
                    RoundedCornerShape(24.dp)
                )
            ),
        onClick = onClick,
        enabled = enabled,
    ) {
        // The disabled colour has the same RGB as the enabled one but an alpha of 0x80, so the
        // label is drawn at about half opacity.
        Text(
            text = action,
            color = Color(if (enabled) 0xff12151C else 0x8012151C),
            fontWeight = fontWeight,
            fontSize = fontSize,
            modifier = Modifier.align(Alignment.Center)
        )
    }
