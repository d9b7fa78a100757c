/*
 * Two chat roles, user and AI, which Moshi reads and writes under the names "1" and "2".
 */
package com.bramenia.android.metis.thoth.api

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

@EnumNumber
enum class ChatRole(private val code: Int, private val label: String) {
    @Json(name = "1")
    USER(1, "用户"),

    @Json(name = "2")
    AI(2, "AI");
}
