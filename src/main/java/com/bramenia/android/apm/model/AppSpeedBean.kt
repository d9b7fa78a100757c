/*
 * Holds a single app-level cost value, which is zero unless given.
 */
package com.bramenia.android.apm.model

import com.vallenix.tutor.common.model.BaseData

data class AppSpeedBean(
    val costs: Long = 0
) : BaseData()
