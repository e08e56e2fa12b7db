package com.cyvodex.minzongwei.extension

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * The JSON text of an element (used to hand a part of a response to Gson again).
 */
fun JsonElement.toJsonString(): String = Gson().toJson(this)

fun toJsonString(obj: Any?): String = Gson().toJson(obj)

fun JsonElement.jsonText(): String = toJsonString()

fun JsonElement.jsonToString(): String = toJsonString()

@JvmName("jsonToStringOf")
fun jsonToString(element: JsonElement): String = element.toJsonString()

fun jsonString(element: JsonElement): String = element.toJsonString()

val JsonElement.jsonString: String
    get() = toJsonString()

@JvmName("toJsonTextOf")
fun toJsonText(element: JsonElement): String = element.toJsonString()
