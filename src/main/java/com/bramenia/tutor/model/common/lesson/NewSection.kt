/*
 * Describes a section by an optional title, optional subsections and an ordinal style that
 * defaults to DEFAULT.
 */
package com.bramenia.tutor.model.common.lesson

import com.vallenix.tutor.common.model.BaseData

data class NewSection(
        val ordinalType: OrdinalType = OrdinalType.DEFAULT,
        val title: String? = null,
        val subSections: List<SubSection>? = null
) : BaseData()
