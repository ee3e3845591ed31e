/*
 * Compose building blocks for text: arranging an icon beside text, wrapping text in a drawable
 * background, passing a selection flag to text, and two text fields plus a toggle box. The two
 * fields keep a TextFieldValue in remembered state and resynchronise it from inputText on every
 * recomposition. They report only the plain string, so the caller must pass each new string back
 * as inputText, or the edit is reverted on the next recomposition. Focus is tracked through
 * onFocusChanged to decide when the hint shows. DecorationEditText also keeps the latest text
 * layout so trailing content can sit just after the last character.
 */
package com.lanlalor.nft.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanlalor.nft.ui.theme.GrayB2
import kotlin.math.roundToInt

/**
 * Places an icon of iconSize and the caller's text in a Row or a Column, with a Spacer of spacing
 * between them. The icon is drawn with ContentScale.FillBounds, so a drawable that is not square
 * is stretched to the square size. Its null contentDescription leaves it out of accessibility
 * labels.
 */
@Composable
fun IconText(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    iconSize: Dp = 14.dp,
    spacing: Dp = 0.dp,
    iconFirst: Boolean = true,
    horizontal: Boolean = true,
    text: @Composable () -> Unit,
) {
    // When horizontal, items sit in a Row centred vertically and spacing is used as a width.
    // Otherwise they sit in a Column centred horizontally and spacing is used as a height. With
    // the default 0.dp the Spacer adds no gap.
    if (horizontal) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // iconFirst only chooses the order; for example, iconFirst = false yields text,
            // spacer, icon from start to end.
            if (iconFirst) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null, modifier = Modifier.size(iconSize),
                    contentScale = ContentScale.FillBounds
                )
                Spacer(Modifier.width(spacing))
                text()
            } else {
                text()
                Spacer(Modifier.width(spacing))
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null, modifier = Modifier.size(iconSize),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (iconFirst) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null, modifier = Modifier.size(iconSize),
                    contentScale = ContentScale.FillBounds
                )
                // In the vertical layout the same spacing value becomes the gap between icon and
                // text from top to bottom.
                Spacer(Modifier.height(spacing))
                text()
            } else {
                text()
                Spacer(Modifier.height(spacing))
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null, modifier = Modifier.size(iconSize),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}

/**
 * 根据设置的背景，为text添加背景
 */
@Composable
fun BgText(
    modifier: Modifier = Modifier,
    @DrawableRes background: Int,
    text: @Composable BoxScope.() -> Unit,
) {
    // The drawable id is handed to BgBox as its model, and the caller's content is invoked inside
    // the trailing lambda.
    BgBox(modifier, model = background) { text() }
}

/**
 * 根据选中状态来变更文本的展示
 */
@Composable
fun StateText(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    text: @Composable BoxScope.(selected: Boolean) -> Unit,
) {
    Box(modifier = modifier) {
        // No selection state is held here: the caller's selected flag is passed straight to the
        // content, so the content restyles whenever the caller recomposes with a new value.
        text(selected)
    }
}

/**
 * 输入框
 */
@Composable
fun EditText(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    hint: String = "",
    hintColor: Color = GrayB2,
    hintFontSize: TextUnit = 12.sp,
    inputText: String = "",
    onValueChange: (String) -> Unit = {},
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    // 光标颜色
    cursorBrush: Brush = SolidColor(Color.Black),
    hintText: @Composable BoxScope.() -> Unit = { Text(text = hint, color = hintColor, fontSize = hintFontSize) }
) {
    // The remember initialiser runs only on first composition, placing the caret after the initial
    // text; for "abc" the selection is TextRange(3).
    val state = remember { mutableStateOf(TextFieldValue(inputText, selection = TextRange(inputText.length))) }
    // Rebuilt from inputText whenever its text differs, so the caller's string is the only source of
    // text, and the selection is reset to a caret at the end of it only then.
    if (state.value.text != inputText) {
        state.value = TextFieldValue(inputText, selection = TextRange(inputText.length))
    }
    // Set from onFocusChanged; hasFocus is also true when a child of the field holds focus.
    var hasFocus by remember { mutableStateOf(false) }

    // Only it.text is forwarded; the selection and composition are kept here, and the text follows
    // inputText.
    BasicTextField(
        value = state.value,
        onValueChange = {
            state.value = it
            onValueChange(it.text)
        },
        modifier = modifier.onFocusChanged { hasFocus = it.hasFocus },
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        cursorBrush = cursorBrush,
        decorationBox = {
            Box(contentAlignment = contentAlignment) {
                // The hint checks the caller's inputText, not the local state, and shows only
                // while the field is unfocused and empty. It is drawn before the inner field, so
                // the field lies on top of it in the Box.
                if (!hasFocus && inputText.isEmpty()) {
                    hintText()
                }
                // This is the inner text field lambda supplied by BasicTextField, which is meant
                // to be invoked exactly once in the decoration box.
                it()
            }
        },
    )
}

/**
 * 输入框
 */
@Composable
fun DecorationEditText(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    hint: String = "",
    hintColor: Color = GrayB2,
    hintFontSize: TextUnit = 12.sp,
    focusShowHint: Boolean = false,
    inputText: String = "",
    onValueChange: (String) -> Unit = {},
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    // 光标颜色
    cursorBrush: Brush = SolidColor(Color.Black),
    hintText: @Composable BoxScope.() -> Unit = { Text(text = hint, color = hintColor, fontSize = hintFontSize) },
    end: @Composable () -> Unit = { },
    decorationPadding: PaddingValues = PaddingValues(0.dp)
) {
    val state = remember { mutableStateOf(TextFieldValue(inputText, selection = TextRange(inputText.length))) }
    // Same rule as EditText: when inputText differs, the value is rebuilt from it with the caret
    // placed after the last character.
    if (state.value.text != inputText) {
        state.value = TextFieldValue(inputText, selection = TextRange(inputText.length))
    }
    var hasFocus by remember { mutableStateOf(false) }

    // Holds the most recent TextLayoutResult from onTextLayout. It stays null until the first
    // layout pass and is read only by the offset lambda below.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

    // Only the text reaches the caller. The IME's selection and composition are kept here, and the
    // text follows inputText.
    BasicTextField(
        value = state.value,
        onValueChange = {
            state.value = it
            onValueChange(it.text)
        },
        modifier = modifier.onFocusChanged { hasFocus = it.hasFocus },
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = {
            layoutResult = it
        },
        cursorBrush = cursorBrush,
        decorationBox = { inner ->
            val layoutDirection = LocalLayoutDirection.current
            Box(contentAlignment = contentAlignment) {
                // focusShowHint = true keeps the hint visible while the field is focused, as long
                // as inputText is empty. With the default false, focusing an empty field hides the
                // hint.
                if ((focusShowHint || !hasFocus) && inputText.isEmpty()) {
                    hintText.invoke(this)
                }
                // decorationPadding applies only to the text field, not to the hint; end is shifted by
                // its start padding.
                Box(modifier = Modifier.padding(decorationPadding)) {
                    inner()
                }
                // The trailing content is composed only when inputText has characters, so an empty
                // field shows nothing after the text.
                if (inputText.isNotEmpty()) {
                    // 跟随在文本末尾的光标位置之后
                    Box(
                        modifier = Modifier.offset(
                            {
                                // Read during placement, so the offset follows the latest layout
                                // without recomposing. Before the first layout it falls back to 0,
                                // which puts end at the start padding; a right edge of 120.6px becomes
                                // 120.6.roundToInt() = 121, plus the start padding.
                                val cursorX = layoutResult?.getCursorRect(inputText.length)?.right ?: 0f
                                // The start padding for the current layout direction is converted
                                // to whole pixels; for example, 8.dp at density 2 becomes 16.
                                val startPx = decorationPadding.calculateStartPadding(layoutDirection).roundToPx()
                                // The y offset stays 0, so end keeps the vertical position that
                                // contentAlignment gives it and moves only horizontally.
                                IntOffset(cursorX.roundToInt() + startPx, 0)
                            }
                        )
                    ) {
                        // end is shifted from the box origin by the text's last cursor edge plus
                        // the start padding.
                        end()
                    }
                }
            }
        }
    )
}

/**
 * 根据选中状态来变更文本的展示；可添加可点击关联
 */
@Composable
fun StateTextButton(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: (selected: Boolean) -> Unit = {},
    text: @Composable BoxScope.() -> Unit,
) {
    // toggleable turns the whole Box into one toggle: a tap calls onCheckedChange with the inverse
    // of checked. The new value is not stored here, so the caller must pass the updated checked
    // flag back. indication = null removes the visual press feedback.
    Box(
        modifier = modifier.toggleable(
            value = checked,
            interactionSource = NoRippleInteractionSource(),
            enabled = enabled,
            indication = null,
            onValueChange = onCheckedChange,
        )
    ) {
        // Unlike StateText, the content gets no checked flag; it runs in this Box's scope, so any
        // styling by state has to come from the caller's own variables.
        text.invoke(this)
    }
}
