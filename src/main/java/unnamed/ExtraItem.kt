package unnamed

import android.view.View

/**
 * A row of a multi-type list that brings its own ready-made view (a header, footer or tip placed
 * among the data rows); ExtraItemDelegate shows it.
 */
open class ExtraItem(val view: View) : CheckableItem()
