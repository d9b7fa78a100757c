/*
 * Holds refund rule text plus optional detail items; every field has a default.
 */
package com.bramenia.tutor.model.common.order

import com.vallenix.tutor.common.model.BaseData

/**
 * detailItems defaults to empty but accepts null.
 */
data class RefundRuleIntroduction(
        val detailTitle: String = "",
        val desc: String = "",
        val detailItems: List<RefundRuleIntroductionItem>? = emptyList(),
        val enableDetail: Boolean = false,
        val linkText: String = "",
        val multiSubjectDesc: String = "") : BaseData()
