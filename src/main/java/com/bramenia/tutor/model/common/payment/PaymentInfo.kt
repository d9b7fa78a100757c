/*
 * Immutable payment summary holding amounts as strings, coupon details, and flags for which
 * payment parts apply.
 */
package com.bramenia.tutor.model.common.payment

import com.vallenix.tutor.common.model.BaseData

/**
 * With no arguments, amounts are empty, coupon id is 0, all flags are false, and third-party types
 * are null rather than an empty list.
 */
data class PaymentInfo(
        val balance: String = "",
        val coin: String = "",
        // 优惠券费用
        val couponFee: String = "",
        // 优惠券 id
        val couponId: Int = 0,
        // 优惠券文本
        val couponName: String = "",
        // 折扣
        val discount: String = "",
        // 应付金额
        val dueFee: String = "",
        val thirdPartyPayTypes: List<String>? = null,
        val withBalancePay: Boolean = false,
        val withCoin: Boolean = false,
        val withCoupon: Boolean = false,
        val withDiscount: Boolean = false) : BaseData()
