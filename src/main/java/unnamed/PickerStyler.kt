package unnamed

import android.content.Context
import android.graphics.Color
import com.bramenia.android.metis.dialog.ui.picker.base.SimplePickerView

abstract class PickerStyler<T>(@JvmField val context: Context) {

    /** Height of one picker row, for the selection band drawn over the centre row. */
    abstract fun getItemHeight(): Int

    /**
     * Shows five rows with no divider line, the selected row using the level-1 colour and the
     * others level-3.
     */
    fun applyStyle(view: SimplePickerView) {
        view.lineColor = Color.TRANSPARENT
        view.showSize = 5
        view.selectedTextColor = ContextColorUtils.getColor(view.context, R.color.common_level1_base_color)
        view.textColor = ContextColorUtils.getColor(view.context, R.color.common_level3_base_color)
    }
}
