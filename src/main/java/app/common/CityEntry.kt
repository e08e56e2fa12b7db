/*
 * One city record as parsed by Gson; info and extras are kept as raw JSON trees.
 */
package app.common

import com.google.gson.JsonElement

data class CityEntry(
        var id: String? = null,
        var code: String? = null,
        var info: JsonElement? = null,
        var extras: JsonElement? = null,
        var type: String? = null,
        var name: String? = null)
