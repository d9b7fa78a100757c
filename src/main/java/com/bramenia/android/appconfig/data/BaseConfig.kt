/*
 * Represents one config entry whose value is kept as a string and parsed on request by getValue
 * according to valueType: boolean, number, text, or JSON through JsonUtil with a class or
 * reflective Type. Malformed numbers or JSON are printed and give null, and isLogged is the only
 * mutable field.
 */
package com.bramenia.android.appconfig.data

import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import java.security.InvalidParameterException
import java.util.Locale
import unnamed.JsonUtil

data class BaseConfig(val key: String,
                      val needAnalysis: Boolean,
                      val gray: Boolean,
                      val valueType: String,
                      val value: String,
                      /**
                       * 是否发送过分析
                       * */
                      var isLogged: Boolean = false) {

    /**
     * Only the primitive int and float classes narrow the parsed double, so "3.7" with
     * Integer.TYPE gives 3; any other class, boxed ones included, keeps the Double.
     */
    private fun <T> convertNumber(value: Double, classType: Class<T>?): Number {
        return if (classType != null && classType == Integer.TYPE) {
            value.toInt()
        } else if (classType != null && classType == java.lang.Float.TYPE) {
            value.toFloat()
        } else {
            value
        }
    }

    internal fun <T> getValue(classType: Class<T>? = null,
                              type: Type? = null): T? {
        if (valueType == ValueType.JSON.value && classType == null && type == null) {
            throw InvalidParameterException("if valueType is json, classType must not be null")
        }
        var result: Any? = null
        try {
            // A valueType that matches no case leaves result null.
            when (valueType.lowercase(Locale.getDefault())) {
                ValueType.BOOL.value -> result = java.lang.Boolean.parseBoolean(value)
                ValueType.NUMBER.value -> {
                    result = convertNumber(java.lang.Double.parseDouble(value), classType)
                }
                ValueType.TEXT.value -> result = value
                ValueType.JSON.value -> {
                    result = if (type != null) {
                        JsonUtil.fromJson(value, type)
                    } else {
                        JsonUtil.fromJson(value, classType!!)
                    }
                }
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        // T is erased, so this cast does not fail here; a result of the wrong type surfaces only
        // where the caller uses it.
        return result as? T
    }

    internal val valueGrayValue: String
        get() = if (gray) "hit" else "miss"

    override fun toString(): String {
        return "value: $value; valueType: $valueType; needAnalysis: $needAnalysis; gray: $gray"
    }

}
