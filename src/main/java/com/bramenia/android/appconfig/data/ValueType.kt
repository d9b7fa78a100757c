/*
 * Four fixed kinds; each constant keeps its string form, so JSON.value is "json".
 */
package com.bramenia.android.appconfig.data

/** How a remote config value is typed; value is the lower-case name the config carries. */
enum class ValueType(val value: String) {
    BOOL("bool"),
    NUMBER("number"),
    TEXT("text"),
    JSON("json")
}
