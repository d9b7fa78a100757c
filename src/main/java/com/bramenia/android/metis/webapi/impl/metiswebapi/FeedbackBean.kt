package com.bramenia.android.metis.webapi.impl.metiswebapi

import unnamed.FeedbackExtra
import unnamed.IdNameItem
import unnamed.WebApiBean

/**
 * 反馈
 */
class FeedbackBean(
        val tags: List<IdNameItem>?,
        val biz: String?,
        val extra: FeedbackExtra?,
        val bizId: String?, // 业务id
) : WebApiBean()
