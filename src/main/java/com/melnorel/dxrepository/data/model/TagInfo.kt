/*
 * Holds a tag read by Gson and turns its color string into Compose colors for the tag's text and
 * background. Each getter splits the string on commas, takes its own entry, and uses a fixed
 * default when the string is null, empty or lacks that entry.
 */
package com.melnorel.dxrepository.data.model

import androidx.compose.ui.graphics.Color
import com.google.gson.annotations.SerializedName

data class TagInfo(
    val id: String = "",
    val name: String? = null,
    // Comma-separated pair: text color first, background color second
    val color: String? = null,
    @SerializedName("userOrTalentId") val userId: String = "",
) {
    fun getTextColor(): Color {
        return if (color.isNullOrEmpty()) {
            Color(0xFF9BC1F9)
        } else {
            val colorStr = color.split(",").getOrNull(0)
            if (colorStr != null) {
                // parseColor throws IllegalArgumentException for a string it cannot parse, such as
                // one with a leading space.
                Color(android.graphics.Color.parseColor(colorStr))
            } else {
                Color(0xFF9BC1F9)
            }
        }
    }


    fun getBgColor(): Color {
        return if (color.isNullOrEmpty()) {
            Color(0xFF161412)
        } else {
            // A string with no comma, such as "#FF0000", has no entry at index 1, so the default
            // background is used.
            val colorStr = color.split(",").getOrNull(1)
            if (colorStr != null) {
                Color(android.graphics.Color.parseColor(colorStr))
            } else {
                Color(0xFF161412)
            }
        }
    }
}
