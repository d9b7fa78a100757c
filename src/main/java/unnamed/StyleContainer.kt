/*
 * Holds one styled text range: start and end indices, an optional icon, font, span or style, and
 * span flags.
 */
package unnamed

import android.text.ParcelableSpan
import android.text.Spanned
import android.text.style.CharacterStyle

class StyleContainer(

    var startIndex: Int = 0,
    var endIndex: Int = 0,

    val icon: String? = null,

    val font: FontProvider? = null,

    val span: ParcelableSpan? = null,

    val style: CharacterStyle? = null,

    val flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
)
