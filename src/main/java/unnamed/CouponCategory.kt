/*
 * Lookup is a linear, case-insensitive scan of values(); with UNKNOWN as the only constant, every
 * string yields UNKNOWN.
 */
package unnamed

/**
 * What a coupon applies to, as the server spells it (case-insensitive); a category this app does
 * not know reads as UNKNOWN.
 */
enum class CouponCategory(val value: String) {
    UNKNOWN("unknown");

    companion object {
        fun fromValue(value: String): CouponCategory = values().find { it.value.equals(value, true) } ?: UNKNOWN
    }
}
