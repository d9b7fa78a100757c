/*
 * Pure string and error-code checks for password, phone and verification-code input.
 * validatePassword combines the digit and strength checks into one message or null. The error
 * helpers first require isBizError and then match the code against fixed lists.
 */
package unnamed

object PasswordValidator {
    fun isSixDigitPassword(password: String): Boolean {
        return (password.length == 6) && (password.all { it in '0'..'9' })
    }

    fun isStrongPassword(password: String): Boolean {
        // Example: "abc12345" has lowercase and digit, two classes, so it passes; "abcdefgh" has
        // one class and fails. Any character outside ASCII letters and digits counts as a symbol.
        val pass = (password.length in 8..20) && !password.any { it.isCjk() } && password.map {
            when (it) {
                in 'a'..'z' -> "lowercase"
                in 'A'..'Z' -> "uppercase"
                in '0'..'9' -> "digit"
                else -> "symbols"
            }
        }.distinct().count() >= 2
        return pass
    }

    fun isAllSymbols(password: String): Boolean {
        return password.isNotEmpty() && password.all { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' }
    }

    fun isBizError(error: ApiException): Boolean {
        // A null or non-numeric code becomes 0 and so is never a business error; code "40005" with
        // HTTP 400 is one.
        return ((error.httpCode in 200..299) || (error.httpCode in 400..499))
                && ((error.code?.toIntOrNull() ?: 0) in 40000 until 50000)
    }

    /**
     * Checks run format first, then equality, then the student reuse rule, so only the first
     * failure's message is returned; null means valid.
     */
    fun validatePassword(password1: String, password2: String, isStudent: Boolean, oldPassword: String?): String? {
        if (isStudent) {
            if (!isSixDigitPassword(password1) || !isSixDigitPassword(password2)) {
                return "请输入6位数字密码"
            }
        } else {
            if (!isStrongPassword(password1) || !isStrongPassword(password2)) {
                return "密码需为8-20位，数字、字母、符号的两种或以上组合"
            }
        }
        if (password1 != password2) {
            return "两次输入的密码不一致"
        }
        if (isStudent && oldPassword != null && (password1 == "123456" || password1 == oldPassword)) {
            return "不可与原始密码相同"
        }
        return null
    }

    fun isPhoneNumber(phone: String): Boolean {
        return phone.length == 11 && phone.all { it in '0'..'9' }
    }

    fun isOtherError(exception: ApiException): Boolean {
        val errorCode = exception.code
        return isBizError(exception) && !(listOf("40005", "40018", "40016").any { it == errorCode })
    }

    fun isSixDigitCode(code: String): Boolean {
        return code.length == 6 && code.all { it in '0'..'9' }
    }

    fun isKnownError(exception: ApiException, isStudent: Boolean): Boolean {
        val errorCode = exception.code
        return isBizError(exception) && if (isStudent) {
            listOf("40015", "40022", "40023")
        } else {
            listOf("40000", "40108")
        }.any { it == errorCode }
    }
}
