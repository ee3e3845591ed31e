/*
 * Turns objects into JSON strings and into flat string maps with Gson. toJson uses the configured
 * buildApiGson, while json2Body and map2Json use a plain Gson unless one is passed in.
 */
package com.melnorel.dxrepository.data.network.json

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.lang.reflect.Type

object JsonHelper {
     /**
      * With no arguments, excludeFieldsWithModifiers clears Gson's default skipping of static and
      * transient fields, so both get serialized unless the strategy below drops them.
      */
     fun buildApiGson(): Gson = GsonBuilder()
         .excludeFieldsWithModifiers()
         // The Compose compiler gives every class of this build a static $stable field; it is no JSON field.
         .setExclusionStrategies(object : ExclusionStrategy {
             override fun shouldSkipField(f: FieldAttributes) = f.name == "\$stable"
             override fun shouldSkipClass(clazz: Class<*>) = false
         })
         .registerTypeAdapter(
            Void::class.java,
            VoidDataDeserializer()
        )
        .create()

    /**
     * Builds a new Gson on every call and returns null if serialization throws.
     */
    fun toJson(src: Any, type: Type): String? {
        return runCatching {
            buildApiGson().toJson(src, type)
        }.getOrNull()
    }

    /**
     * Serializes the request, reparses it as a JsonObject and flattens each top-level property to
     * a string; Gson omits null properties by default, so they give no key, and an empty array
     * gives no key either.
     */
    fun json2Body(request:Any?, type: Type?, gson: Gson= GsonBuilder().create()): Map<String, String>{
        val bodyS = mutableMapOf<String, String>()
        val json =gson.toJson(request, type)
        val jsonObject =  gson.fromJson(json, JsonObject::class.java)
        val set = jsonObject.keySet()
        for(key in set){
            if(jsonObject[key].isJsonArray){
                val it =jsonObject[key].asJsonArray.iterator()
                while(it.hasNext()){
                    val element= it.next()
                    // The elements are joined by commas, e.g. ["a","b"] gives "a,b".
                    bodyS[key]=bodyS[key]?.let { "$it,${element.asString}" } ?: element.asString
                }
            }else{
                // Numbers and booleans come out as text, e.g. 3 gives "3".
                val bodyTemp=jsonObject[key].asString
                if(bodyTemp!=null){
                    bodyS[key]=bodyTemp
                }
            }
        }
        return bodyS
    }

    fun map2Json(map: Map<String, String>, gson:Gson= GsonBuilder().create()):String{
        return gson.toJson(map)
    }
}
