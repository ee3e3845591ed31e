/*
 * Lets Room persist a HotService.Price list as one JSON string, parsed and written with
 * JsonHelper's API Gson.
 */
package com.melnorel.dxrepository.data.db.entity.converter

import androidx.room.TypeConverter
import com.melnorel.dxrepository.data.db.entity.talent.HotService
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.google.gson.reflect.TypeToken

class ServicePriceConverter {

    @TypeConverter
    fun fromPrice(value: String?): List<HotService.Price> {
        return if (!value.isNullOrEmpty()) {
            val gson = JsonHelper.buildApiGson()
            // Malformed JSON, or JSON null, yields an empty list instead of an exception.
            runCatching {
                gson.fromJson<List<HotService.Price>>(value, object : TypeToken<List<HotService.Price>>() {}.type)
            }.getOrNull() ?: emptyList()
        } else {
            listOf()
        }
    }

    @TypeConverter
    fun pricesToString(value: List<HotService.Price>): String {
        val gson = JsonHelper.buildApiGson()
        // A failed serialization stores an empty string, which fromPrice reads back as an empty
        // list.
        return runCatching {
            gson.toJson(value)
        }.getOrNull() ?: ""
    }

}
