package com.bramenia.tutor.model.common.lesson

import com.vallenix.tutor.common.model.BaseData

/**
 * @param name 标签内容
 * @param time 标签时间
 */
data class PastReplayMark(
    val name: String = "",
    val startPosition: Boolean = false,
    val time: Long = 0
):BaseData()
