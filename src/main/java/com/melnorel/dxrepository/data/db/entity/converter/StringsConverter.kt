/*
 * Stores a list of strings in Room as a JSON array string and parses it back on read.
 */
package com.melnorel.dxrepository.data.db.entity.converter

import androidx.room.TypeConverter
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringsConverter {

    @TypeConverter
    fun fromString(value: String?): List<String> {
        return if (!value.isNullOrEmpty()) {
            val type = object : TypeToken<List<String>>() {}.type
            // Reading uses a plain Gson while writing uses the API Gson; with no runCatching here,
            // a malformed string makes Gson throw.
            Gson().fromJson(value, type)
        } else {
            listOf()
        }
    }

    @TypeConverter
    fun stringsToString(value: List<String>): String {
        return JsonHelper.buildApiGson().toJson(value) ?: ""
    }

}
