/*
 * Describes one dialog button by label, button type and optional click action, and whether a click
 * closes the dialog (true by default).
 */
package unnamed

import com.bramenia.android.metis.ui.attribute.view.ButtonType
import com.bramenia.android.metis.ui.attribute.view.MetisButton
import kotlin.Unit

class DialogButtonModel @JvmOverloads constructor(
    val name: CharSequence, val buttonType: ButtonType, val onClick: (() -> Unit)? = null,
    val dismissOnClick: Boolean = true
) {
    var button: MetisButton? = null
}
