/*
 * Lays out tag values of any type in a wrapping row, drawing each with a caller-supplied
 * composable and showing at most maxCount of them. When onRemove is given, each tag is wrapped in
 * RemovableTag, which puts a small remove icon on the tag's top-right corner and passes that tag's
 * value back through onRemove.
 */
package com.lanlalor.nft.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanlalor.nft.R

@Composable
fun Tags(
    modifier: Modifier = Modifier,
    tags: List<Any> = emptyList(),
    maxCount: Int = 5,
    onRemove: ((Any) -> Unit)? = null,
    horizontal: Arrangement.Horizontal = Arrangement.Start,
    vertical: Arrangement.Vertical = Arrangement.Top,
    maxItemsInEachRow: Int = Int.MAX_VALUE,
    tag: @Composable (index: Int, data: Any) -> Unit
) {
    // Only the first maxCount tags are shown
    val maxTagList = if (tags.size <= maxCount) tags else tags.subList(0, maxCount)
    // With 7 tags and maxCount 5, indices 0 to 4 are drawn. maxCount must not be negative, or
    // subList throws.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = horizontal,
        verticalArrangement = vertical,
        maxItemsInEachRow = maxItemsInEachRow
    ) {
        maxTagList.forEachIndexed { index, data ->
            onRemove?.let {
                // Only tags at the end are dropped, so the index passed here equals the tag's
                // position in tags.
                RemovableTag(tag = tag, index = index, data = data, onRemove = it)
            } ?: run {
                tag(index, data)
            }
        }
    }
}

@Composable
fun RemovableTag(
    modifier: Modifier = Modifier,
    tag: @Composable (index: Int, data: Any) -> Unit,
    index: Int,
    data: Any,
    onRemove: (Any) -> Unit = {},
) {
    Box(modifier = modifier) {
        // The 4dp top and end padding makes the outer Box larger than the tag, so the 16dp icon
        // aligned to its top-end corner sits partly outside the tag.
        Box(
            modifier = Modifier.padding(top = 4.dp, end = 4.dp),
        ) {
            tag.invoke(index, data)
        }
        val interactionSource = NoRippleInteractionSource()
        // Keyed on data and onRemove, so the click lambda is rebuilt only when the tag value or
        // the callback changes.
        val removeTag = remember(data, onRemove) {
            {
                onRemove(data)
            }
        }
        // The click passes indication = null, so tapping the icon shows no press effect.
        Image(
            painter = painterResource(id = R.drawable.ic_account_avatar_tag_remove),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .align(Alignment.TopEnd)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    removeTag()
                }
        )
    }
}
