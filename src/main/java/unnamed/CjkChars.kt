/*
 * Classifies a character as Han, CJK punctuation or full-width form by combining its Unicode
 * script and block.
 */
package unnamed

/**
 * True for a character of the Han script (Chinese, Japanese kanji, Korean hanja) or a CJK
 * symbol/punctuation or full-width form, i.e. what a password may not contain.
 */
fun Char.isCjk(): Boolean {
    // A character with no assigned block returns false before the script is checked.
    val block = Character.UnicodeBlock.of(this) ?: return false
    return Character.UnicodeScript.of(this.code) == Character.UnicodeScript.HAN ||
        block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
        block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
}
