package unnamed

import android.content.Context
import android.widget.TextView

/**
 * An entry of a text selection menu: its id, the title shown, and what pressing it does with the
 * text view holding the selection (true when the event is handled); iconRes is an optional icon.
 */
open class MenuAction(
    val id: String,
    val title: String,
    val onEvent: (context: Context, tv: TextView) -> Boolean,
    val iconRes: Int?
)
