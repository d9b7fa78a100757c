/*
 * Serializes a version string to JSON with a fresh Gson instance.
 */
package com.bramenia.android.common.webview

import com.google.gson.Gson

class CommonWebInterfaceInfo(val version: String) {
    fun toJsonString(): String {
        return Gson().toJson(this)
    }
}
