/*
 * Pairs an integer type with an untyped payload; neither has a default.
 */
package com.bramenia.tutor.model.common.payment

import com.vallenix.tutor.common.model.BaseData

data class ExtraInfo(val type: Int, val data: Any) : BaseData()
