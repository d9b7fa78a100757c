/*
 * Gives the empty tip for a null or empty code and the invalid tip when PasswordValidator rejects
 * it.
 */
package unnamed

import android.content.Context

/** Checks an SMS verification code: six ASCII digits. */
object VerifyCodeValidator {

    /** Returns the tip for an invalid code, or null when the code is valid. */
    fun validate(context: Context, code: String?): String? {
        return when {
            // The isNullOrEmpty contract smart-casts code to non-null for the next branch.
            code.isNullOrEmpty() -> context.getString(R.string.tip_vericode_empty)
            !PasswordValidator.isSixDigitCode(code) -> context.getString(R.string.tip_vericode_invalid)
            else -> null
        }
    }
}
