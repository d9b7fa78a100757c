/*
 * Pairs a page with thread names and a timestamp, with no SerializedName keys.
 */
package com.bramenia.android.apm.model

import com.vallenix.tutor.common.model.BaseData

data class ThreadOverloadBean(
    val page: String,
    val threads: List<String>,
    val timestamp: Long
) : BaseData()
