/*
 * Builds Compose tab rows. Tabs draws a transparent TabRow and reports taps by index, with title
 * and indicator slots that default to TabTitle and the gradient TabIndicator. The caller owns the
 * selection: selectedIndex comes in and onClick sends out the tapped index, so the caller has to
 * update selectedIndex for the highlight to move. DefaultTabIndicator and TalentDetailTabTitle are
 * other contents for those slots.
 */
package com.lanlalor.nft.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanlalor.nft.R
import com.lanlalor.nft.ui.font.ckTKingKongFamily
import com.lanlalor.nft.ui.theme.GrayTab

/**
 * The default indicator reads tabPositions[selectedIndex], so selectedIndex must point at an
 * existing title. An empty titles list or an out-of-range index throws there. indicatorPadding
 * shortens the default bar, by 24dp at its end unless the caller passes other padding.
 */
@Composable
fun Tabs(
    modifier: Modifier = Modifier,
    titles: List<String> = emptyList(),
    selectedIndex: Int,
    onClick: (index: Int) -> Unit,
    selectedColor: Color = Color(0xFF333333),
    unselectedColor: Color = Color(0xFF808080),
    tabTitle: @Composable (Int, String, Int) -> Unit = { index, title, currentIndex ->
        TabTitle(index, title, selectedIndex = currentIndex)
    },
    indicatorPadding: PaddingValues = PaddingValues(end = 24.dp),
    indicator: @Composable (List<TabPosition>) -> Unit = @Composable { tabPositions ->
        TabIndicator(Modifier.tabIndicatorOffset(tabPositions[selectedIndex]).padding(indicatorPadding))
    },
) {
    // The transparent container, transparent content colour and empty divider leave only the
    // indicator and the tab contents drawn, so the parent supplies the background.
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier,
        containerColor = Color.Transparent,
        contentColor = Color.Transparent,
        indicator = indicator,
        divider = {}
    ) {
        titles.forEachIndexed { index, title ->
            val selected = selectedIndex == index
            Tab(
                selected = selected,
                onClick = {
                    onClick(index)
                },
                modifier = Modifier,
                interactionSource = NoRippleInteractionSource(),
                selectedContentColor = selectedColor,
                unselectedContentColor = unselectedColor
            ) {
                // The title slot gets the selected index, not the selected flag, so each custom
                // title works out its own selection by comparing it with index.
                tabTitle(index, title, selectedIndex)
            }
        }
    }
}

@Composable
fun TabTitle(index: Int, title: String, selectedIndex: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Every tab except the first pushes its text to the right edge of its cell with a weighted
        // spacer. With three tabs, the first title sits left and the second and third sit right.
        if (index != 0) Spacer(modifier = Modifier.weight(1f))
        // The explicit style colours, white when selected and GrayTab otherwise, take precedence
        // over the selectedColor and unselectedColor that Tabs passes down.
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 9.dp),
            style = if (selectedIndex == index) TextStyle(
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = ckTKingKongFamily
            ) else TextStyle(color = GrayTab, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        )
    }
}

@Composable
fun TabIndicator(modifier: Modifier = Modifier) {
    // Fills whatever width the offset modifier gives it with an 8dp rounded bar. The gradient runs
    // from a partly transparent shade to the opaque shade of the same hue.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(
                shape = RoundedCornerShape(8.dp),
                brush = Brush.horizontalGradient(
                    0.0f to Color(0xC49B80FF),
                    1.0f to Color(0xFF9B80FF)
                )
            )
    )
}

@Composable
fun DefaultTabIndicator(
    tabPositions: List<TabPosition>, index: Int,
    firstPadding: PaddingValues = PaddingValues(end = 5.dp),
    otherPadding: PaddingValues = PaddingValues(start = 4.dp),
) {
    // Centres a 44x9dp image under the chosen tab. On the first tab the 5dp end padding nudges it
    // left, and on the others the 4dp start padding nudges it right.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .tabIndicatorOffset(tabPositions[index]),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center,
    ) {
        IconImg(
            modifier = Modifier
                .padding(if (index == 0) firstPadding else otherPadding)
                .size(width = 44.dp, height = 9.dp),
            scale = ContentScale.FillBounds,
            id = R.drawable.ic_default_tab_indicator
        )
    }
}

@Composable
fun TalentDetailTabTitle(
    index: Int,
    title: String,
    selectedIndex: Int,
    subtitle: String = "",
    showSubtitle: Boolean = false
) {
    // Both texts grow from 14sp to 16sp when selected. The title has no explicit colour, so it
    // follows the tab's content colour, and it switches to the custom family only when selected.
    val selected = selectedIndex == index
    Row(
        modifier = Modifier.padding(end = 12.dp, bottom = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = title,
            fontSize = if (selected) 16.sp else 14.sp,
            fontFamily = if (selected) ckTKingKongFamily else null
        )

        // The subtitle is drawn only when showSubtitle is set, in a fixed translucent white that
        // ignores selection.
        if (showSubtitle) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(start = 4.dp),
                color = Color(0x99FFFFFF),
                fontSize = if (selected) 16.sp else 14.sp,
            )
        }
    }
}
