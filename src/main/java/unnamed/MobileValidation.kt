/*
 * Validates a mobile number by producing an error tip, where null means valid. Empty input, a
 * length other than 11, or a number that neither matches the local patterns nor passes
 * MobileNumberRules each yields a string resource. validateMobile turns that tip into a Boolean
 * and can show it as a toast, which isValid always requests.
 */
package unnamed

import android.content.Context
import android.text.TextUtils

class MobileValidation {

    companion object {
        fun isValid(context: Context, mobile: String): Boolean {
            return validateMobile(context, mobile, true);
        }

        fun validateMobile(context: Context, mobile: String, isShowToast: Boolean): Boolean {
            val errorTip = getErrorTip(context, mobile);
            if (errorTip.isNullOrEmpty()) {
                return true;
            } else {
                if (isShowToast) {
                    context.showToast(errorTip)
                }
                return false;
            }
        }

        private fun checkLength(context: Context, str: String, len: Int, tip: Int): String? {
            return if (str.length != len) {
                context.getString(tip)
            } else {
                null
            }
        }

        fun getErrorTip(context: Context, mobile: String): String? {
            if (TextUtils.isEmpty(mobile)) {
                return context.getString(R.string.tip_mobile_empty)
            } else if (!TextUtils.isEmpty(checkLength(
                    context,
                    mobile,
                    11,
                    R.string.tip_mobile_invalid
                ))
            ) {
                // checkLength runs a second time here to fetch the same tip; for example, "12345"
                // has length 5 and gets tip_mobile_invalid.
                return checkLength(context, mobile, 11, R.string.tip_mobile_invalid)
            } else if (!matchesPattern(mobile) && !MobileNumberRules.isAllowed(mobile)) {
                return context.getString(R.string.tip_mobile_invalid)
            } else {
                return null
            }
        }

        private fun matchesPattern(mobile: String): Boolean {
            // Both patterns need exactly 11 digits: 7 followed by ten digits, or 100 followed by
            // eight.
            return mobile.matches("^7[0-9]{10}$".toRegex()) || mobile.matches("^100[0-9]{8}$".toRegex())
        }
    }

}
