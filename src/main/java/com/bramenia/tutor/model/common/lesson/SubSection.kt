package com.bramenia.tutor.model.common.lesson

import com.vallenix.tutor.common.model.BaseData
import com.bramenia.tutor.model.common.DisplayLabel

/**
 * 课内容二级节点。
 * @param ordinal 二级节点次序
 * @param name 二级节点名
 * @param subName 二级节点内容摘要
 * @param items 知识点
 * @param schedules 进度
 * @param highLightSchedules 高亮进度
 */
data class SubSection(
    val ordinal: Int? = null,
    val name: String? = null,
    val subName: String? = null,
    val items: List<SubSection>? = null,
    val schedules: List<String>? = null,
    val highLightSchedules: List<HighLightSchedule>? = null,
    val displayLabels: List<DisplayLabel>? = null
):BaseData()
