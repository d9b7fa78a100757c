/*
 * Validates a code as exactly six ASCII digits; an empty code gets the empty tip, and any other
 * bad code gets the format tip.
 */
package unnamed

import android.content.Context
import com.bramenia.android.metis.login.R

/**
 * Checks an SMS verification code: the tip text when it is empty or not six digits, null when it
 * passes.
 */
fun checkVericode(context: Context, vericode: String): String? {
    return when {
        vericode.isEmpty() -> context.getString(R.string.tip_vericode_empty)
        // Example: "12345" and "12a456" fail, while "012345" passes.
        !vericode.matches("^[0-9]{6}$".toRegex()) -> context.getString(R.string.tip_vericode_invalid)
        else -> null
    }
}
