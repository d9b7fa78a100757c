/*
 * Data holder extending BaseData with four nullable fields: tag items, biz, bizId and a Gson
 * JsonObject extra.
 */
package com.bramenia.android.metis.feedback

import com.google.gson.JsonObject
import com.bramenia.android.vgo.data.BaseData
import unnamed.IdNameItem

data class FeedbackConfig(
    val tags: List<IdNameItem>?,
    val biz: String?,
    val extra: JsonObject?,
    val bizId: String?,
) : BaseData()
