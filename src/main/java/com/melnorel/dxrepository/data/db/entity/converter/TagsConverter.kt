/*
 * Persists a TagInfo list in Room as a JSON string and rebuilds it on read, mirroring
 * StringsConverter.
 */
package com.melnorel.dxrepository.data.db.entity.converter

import androidx.room.TypeConverter
import com.melnorel.dxrepository.data.model.TagInfo
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TagsConverter {

    @TypeConverter
    fun fromString(value: String?): List<TagInfo> {
        // Null or empty text gives an empty list; otherwise plain Gson parses it and throws on
        // malformed JSON.
        return if (!value.isNullOrEmpty()) {
            val type = object : TypeToken<List<TagInfo>>() {}.type
            Gson().fromJson(value, type)
        } else {
            listOf()
        }
    }

    @TypeConverter
    fun tagsToString(value: List<TagInfo>): String {
        return JsonHelper.buildApiGson().toJson(value)
    }

}
