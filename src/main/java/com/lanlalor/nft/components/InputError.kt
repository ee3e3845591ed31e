/*
 * Shows an error message as 16sp text, by default in the input-error color, or nothing when
 * visible is false.
 */
package com.lanlalor.nft.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.lanlalor.nft.R

@Composable
fun ErrorText(
	modifier: Modifier = Modifier,
	text: String = "",
	color: Color = colorResource(id = R.color.red_input_error),
	visible: Boolean = true
) {
	// When hidden, nothing is emitted, so the message takes no layout space.
	if (visible) {
		Text(
			text = text,
			fontSize = 16.sp,
			color = color,
			modifier = modifier
		)
	}
}
