/*
 * Parses JSON with one shared Gson; the Type overload serves generic targets a Class cannot
 * express.
 */
package unnamed

import com.google.gson.Gson

import java.lang.reflect.Type

import kotlin.jvm.JvmStatic

object JsonUtil {

    private val gson: Gson = Gson()

    @JvmStatic
    fun <T> fromJson(jsonStr: String, clazz: Class<T>): T = gson.fromJson(jsonStr, clazz)

    @JvmStatic
    fun <T> fromJson(jsonStr: String, type: Type): T = gson.fromJson(jsonStr, type)

}
