/*
 * Holds refund and transfer options for one lesson of an order, with every field defaulted so an
 * instance builds from no arguments.
 */
package com.bramenia.tutor.model.common.order

import com.vallenix.tutor.common.model.BaseData

/**
 * Refund and transfer keep separate enable and visible flags; only refundRuleIntroduction is
 * nullable, defaulting to null.
 */
data class LessonAdjustment(val lessonId: Int = 0,
                       val orderItemId: Int = 0,
                       val orderId: Int = 0,
                       val refundEnable: Boolean = false,
                       val refundReason: String = "",
                       val refundRuleIntroduction: RefundRuleIntroduction? = null,
                       val refundToast: String = "",
                       val refundVisible: Boolean = false,
                       val transferEnable: Boolean = false,
                       val transferExplanation: String = "",
                       val transferVisible: Boolean = false,
                       val flattedCategory: Int = 0) : BaseData()
