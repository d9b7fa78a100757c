/*
 * Static null-tolerant wrappers over Kotlin's isNullOrEmpty and isNullOrBlank that Java can call.
 */
package unnamed

object StringUtils3 {

    /** Null or no characters. */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /** Null, empty or whitespace only. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
