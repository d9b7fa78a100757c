/*
 * Wraps one GsonBuilder: each setting changes it and returns this for chaining.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** Builds the app's Gson instances (GsonBuilder underneath). */
class JsonBuilder {

    private val builder = GsonBuilder()

    /** Writes NaN and infinities instead of failing on them. */
    fun serializeSpecialFloatingPointValues(): JsonBuilder = apply { builder.serializeSpecialFloatingPointValues() }

    /** Writes only the fields marked @Expose (ApiRequest's JSON form). */
    fun config(): JsonBuilder = apply { builder.excludeFieldsWithoutExposeAnnotation() }

    /**
     * build can be called again and uses the settings made so far.
     */
    fun build(): Gson = builder.create()
}
