package com.bramenia.tutor.model.common.payment.orderitem

/**
 * 转让的产品
 */
data class TransferSpreadOrderItem(val transferSpreadName: String = "",
                                   val lessonName: String = "") : OpenOrderItem()
