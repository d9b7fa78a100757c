/*
 * fromValue scans values() ignoring case, so "USED" or "Used" gives USED, and an empty or unlisted
 * string gives UNKNOWN.
 */
package unnamed

/** A coupon's state as the server spells it; anything unknown reads as UNKNOWN. */
enum class CouponStatus(val value: String) {
    UNUSED("unused"),
    USED("used"),
    EXPIRED("expired"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(value: String): CouponStatus = values().find { it.value.equals(value, true) } ?: UNKNOWN
    }
}
