/*
 * Holds one page name with its cost value, defaulting to empty and zero.
 */
package com.bramenia.android.apm.model

import com.vallenix.tutor.common.model.BaseData

data class ActivitySpeedBean(
    val page: String = "",
    val costs: Long = 0
) : BaseData()
