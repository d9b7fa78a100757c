/*
 * Extension that only turns fake bold on; nothing here turns it off.
 */
package unnamed

import android.widget.TextView

/** Draws the text with a fake bold stroke (for fonts without a bold face). */
fun TextView.applyFakeBold() {
    paint.isFakeBoldText = true
}
