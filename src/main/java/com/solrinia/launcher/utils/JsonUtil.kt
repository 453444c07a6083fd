/*
 * Converts between JSON text and model objects through the shared GsonStore.gson instance.
 * org.json parsing is used only to screen out text that is neither a JSON object nor an array.
 */
package com.solrinia.launcher.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

inline fun <reified T> String.toListModel(clazz: Class<T>): List<T> {
    // The input must be an array: an object passes isJsonValid, but asJsonArray then throws
    // IllegalStateException.
    if (!isJsonValid(this))
        return emptyList()
    val result: JsonArray =
        GsonStore.gson.fromJson(this, JsonElement::class.java).asJsonArray
    // Each element is decoded on its own with clazz, since a List<T> type would lose T to erasure.
    return result.map { GsonStore.gson.fromJson(it, clazz) }
}

inline fun <reified T> String.fromJsonToMap(type: Type): T {
    return GsonStore.gson.fromJson(this, type)
}

inline fun <reified T> String.toModel(clazz: Class<T>): T {
    if (!isJsonValid(this))
        throw JsonParseException("Json is not valid")
    return GsonStore.gson.fromJson(this, clazz)
}

fun isJsonValid(json: String): Boolean { // Check array or object.
        try {
            JSONObject(json)
        } catch (e1: JSONException) {
            try {
                JSONArray(json)
            } catch (e2: JSONException) {
                return false
            }
        } catch (e3: JsonSyntaxException) {
            return false
        }
        return true
}

fun Any.toStringJson(): String {
    return GsonStore.gson.toJson(this)
}
