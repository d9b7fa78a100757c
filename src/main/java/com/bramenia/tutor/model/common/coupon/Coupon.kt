/*
 * Holds one account coupon as plain fields that all have defaults, so any of them may be left out
 * when it is built. The raw type, category and status strings stay private and are read only
 * through the getters below, which convert them to enum values anew on every call; valid, expiring
 * and expand are the only fields that can change afterwards.
 */
package com.bramenia.tutor.model.common.coupon

import com.vallenix.tutor.common.model.BaseData

import unnamed.CouponCategory
import unnamed.CouponStatus
import unnamed.CouponType

/**
 * Account coupon data class.
 */
data class Coupon(val id: Int = 0,
                  val name: String = "",
                  private val type: String = "",
                  var valid: Boolean = false,
                  var expiring: Boolean = false,
                  val value: String = "",
                  val valueDesc: String = "",
                  val createdTime: Long = 0,
                  val expiredTime: Long = 0,
                  private val status: String = "",
                  private val discarded: Boolean = false,
                  val desc: String = "",
                  val label: String = "",
                  private val category: String = "",
                  var expand: Boolean = false,
                  val link: String = "") : BaseData() {
    fun getCategory(): CouponCategory = CouponCategory.fromValue(category)

    fun getType(): CouponType = CouponType.fromValue(type)

    fun isDiscarded(): Boolean = discarded

    /**
     * isExpired and isUsed both compare the same status string, so at most one of them is true for
     * any coupon.
     */
    fun isExpired(): Boolean = (CouponStatus.fromValue(status) == CouponStatus.EXPIRED)

    fun isUsed(): Boolean = (CouponStatus.fromValue(status) == CouponStatus.USED)
}
