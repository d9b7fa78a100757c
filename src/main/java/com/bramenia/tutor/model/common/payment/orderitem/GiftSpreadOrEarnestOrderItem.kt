/*
 * Holds a gift or earnest package name plus a lesson name, exposing one display title.
 */
package com.bramenia.tutor.model.common.payment.orderitem

import com.vallenix.engine.common.util.StringUtils

/*
 * 赠送的礼物包或者定金包
 */
data class GiftSpreadOrEarnestOrderItem(private val giftSpreadName: String = "",
                                             private val earnestProductName: String = "",
                                             val lessonName: String = "") : OpenOrderItem() {
    /**
     * The gift name wins unless StringUtils.isEmpty reports it empty; then the earnest name is the
     * title.
     */
    val orderItemTitle: String
        get() = if (StringUtils.isEmpty(giftSpreadName)) earnestProductName else  giftSpreadName
}
