/*
 * Turns a JSON object string into a flat string map, giving null for blank or unparsable input.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject

/** The "logParams" query of a route: a JSON object whose entries go into the page's log events. */
object LogParamsParser {
    fun parse(json: String?): Map<String, String>? {
        if (json.isNullOrBlank()) return null
        return try {
            // For {"a":"x","b":{"c":1}} this gives a to x and b to {"c":1}; primitives lose their
            // quotes.
            Gson().fromJson(json, JsonObject::class.java)?.entrySet()?.associate { (key, value) ->
                key to if (value.isJsonPrimitive) value.asString else value.toString()
            }
        } catch (e: Exception) {
            null
        }
    }
}
