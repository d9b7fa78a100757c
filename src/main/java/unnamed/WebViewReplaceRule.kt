/*
 * Holds a selectable rule pairing a matching string with its replacement.
 */
package unnamed

data class WebViewReplaceRule(
    var isSelected: Boolean = false,
    val desc: String,
    val matching: String,
    val replaced: String
) : BaseData2()
