/*
 * Lays out a list of picture models as a grid of rounded, clickable BlurPicture tiles sized to the
 * available width. NineGridPictures picks a column count from the list size, or three when fixed,
 * then splits the list into rows of that count. It derives one square tile size from the measured
 * max width. Each tile passes its own model to onClick.
 */
package com.lanlalor.nft.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lanlalor.nft.base.click

/**
 * 图片组件
 *
 * 支持单，四，九图显示
 *
 * @param modifier 外层修饰符
 * @param pictures 图片列表
 * @param fixed true 固定为九宫格（每行三张），不按图片数量调整列数
 * @param enableBlur true 开启高斯毛玻璃模糊
 * @param space 图片网格之间的间距
 * @param onClick 点击图片事件回调
 */
@Composable
fun NineGridPictures(
    modifier: Modifier = Modifier,
    pictures: List<Any> = emptyList(),
    fixed: Boolean = false,
    space: Dp = 8.dp,
    enableBlur: Boolean = false,
    onClick: (Any) -> Unit = {}
) {

    BoxWithConstraints(modifier = modifier) {
        // One picture gets one column, two or four get two columns (four form a 2x2 grid), and
        // every other count, including zero, gets three.
        val span = when {
            fixed -> 3
            else -> pictures.run {
                when (size) {
                    1 -> 1
                    2, 4 -> 2
                    else -> 3
                }
            }
        }

        // The gaps between columns are subtracted before dividing, so a full row exactly fills the
        // width: 300dp wide, 8dp space and span 3 give (300 - 16) / 3 ≈ 94.67dp per tile.
        val pictureSize = (maxWidth - (space * (span - 1))) / span

        val firstModifier = Modifier.size(pictureSize)

        // Only tiles after the first in a row get a leading gap, so gaps fall between tiles and
        // never at the row edges.
        val otherModifier = Modifier
            .padding(start = space)
            .size(pictureSize)

        val itemModifier = Modifier
            .clip(RoundedCornerShape(8.dp))

        // The last chunk may hold fewer than span items; its tiles keep the same size and leave
        // the row's end empty.
        val groups = pictures.chunked(span)

        Column(modifier = Modifier.fillMaxWidth()) {
            groups.forEachIndexed { index, group ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    group.forEachIndexed { i, uri ->
                        BlurPicture(
                            modifier = when (i) {
                                0 -> firstModifier
                                else -> otherModifier
                            }
                                .then(itemModifier)
                                .click { onClick(uri) },
                            model = uri,
                            blur = enableBlur
                        )
                    }
                }
                // The vertical gap goes only between rows, never after the last one.
                if (index != groups.lastIndex) {
                    Spacer(modifier = Modifier.fillMaxWidth().height(space))
                }
            }
        }
    }
}
