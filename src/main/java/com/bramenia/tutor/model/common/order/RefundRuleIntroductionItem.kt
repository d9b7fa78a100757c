/*
 * One titled entry of refund rule detail; either text may be null.
 */
package com.bramenia.tutor.model.common.order

import com.vallenix.tutor.common.model.BaseData

data class RefundRuleIntroductionItem(
        val title: String? = null,
        val content: String? = null) : BaseData()
