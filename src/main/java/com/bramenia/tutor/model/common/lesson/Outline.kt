package com.bramenia.tutor.model.common.lesson

import com.vallenix.tutor.common.model.BaseData

/**
 * 大纲信息
 */
data class Outline(
    val outlineDescs: List<String>? = null,
    val briefSection: NewSection? = null,
    val fullSectionDesc: String? = null,
    val fullSections: List<NewSection>? = null
):BaseData()
