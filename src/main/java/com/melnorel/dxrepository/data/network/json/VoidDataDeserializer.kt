package com.melnorel.dxrepository.data.network.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads the data of an ApiResp<Void> as null, whatever the server sent. */
class VoidDataDeserializer : JsonDeserializer<Void?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Void? = null
}
