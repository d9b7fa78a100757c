/*
 * Maps coupon type strings to constants case-insensitively, falling back to UNKNOWN for anything
 * else.
 */
package unnamed

enum class CouponType(val value: String) {
    CASH("cash"),
    DISCOUNT("discount"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(value: String): CouponType {
            return values().find { it.value.equals(value, true) } ?: UNKNOWN
        }
    }
}
