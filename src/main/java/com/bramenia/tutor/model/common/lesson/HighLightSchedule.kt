/*
 * Pairs a schedule description with a highlight flag, which is off by default.
 */
package com.bramenia.tutor.model.common.lesson

import com.vallenix.tutor.common.model.BaseData

data class HighLightSchedule(
    val desc: String = "",
    val highLight: Boolean = false
) : BaseData()
