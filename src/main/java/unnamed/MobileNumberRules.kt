/*
 * isAllowed needs the whole string to match MOBILE: an 11-digit string starting 13 passes, but one
 * starting 12 or only 10 digits long fails.
 */
package unnamed

/**
 * The mainland mobile number rule: 11 digits, a leading 1 and a second digit from 3 to 9.
 */
object MobileNumberRules {
    private val MOBILE = Regex("^1[3-9][0-9]{9}$")

    @JvmStatic
    fun isAllowed(mobile: String): Boolean = MOBILE.matches(mobile)
}
