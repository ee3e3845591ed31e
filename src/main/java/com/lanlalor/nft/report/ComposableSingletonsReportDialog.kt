/*
 * Keeps composable lambdas in an object, so each one is built once and the same instance is read
 * every time. The first renders a report type item. An item that is not a ReportEntry shows the
 * text "null", because toString is called on the null left by the safe cast. The other two draw
 * white 16sp labels.
 */
package com.lanlalor.nft.report

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.lanlalor.nft.ui.theme.Text1A
import com.melnorel.dxrepository.data.model.ReportEntry

object ComposableSingletonsReportDialog {

    /**
     * Item renderer for the report type list. Each item is cast to ReportEntry, and its typeName
     * is shown as 14sp text in Text1A.
     */
    internal val lambda1: @Composable ((Any) -> Unit) = { data ->
        Text(
            text = (data as? ReportEntry)?.typeName.toString(),
            color = Text1A,
            fontSize = 14.sp
        )
    }

    /**
     * align comes from BoxScope, so the label is centred in whichever Box runs this lambda.
     */
    internal val lambda2: @Composable (BoxScope.() -> Unit) = {
        Text(
            "返回",
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = 16.sp,
        )
    }

    internal val lambda3: @Composable (BoxScope.() -> Unit) = {
        Text(
            "确认",
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = 16.sp,
        )
    }
}
