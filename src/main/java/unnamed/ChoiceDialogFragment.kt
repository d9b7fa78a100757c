/*
 * Shows a bottom sheet with one 58 dp row per string in items, and the row at selectedIndex is
 * marked selected and colored differently. The rows are built once, from the values of items,
 * selectedIndex and onItemClick at the moment createContentView runs, so these must be set before
 * then. Tapping a row dismisses the sheet and then passes that row's index to onItemClick. The
 * bottom button only dismisses. The title and close icon are turned off.
 */
package unnamed

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.Unit

class ChoiceDialogFragment : BottomDialogFragment() {

    var items: List<String> = emptyList()
    /**
     * -1 matches no index, so by default no row is highlighted.
     */
    var selectedIndex: Int = -1
    var onItemClick: (Int) -> Unit = {}

    override fun initView(rootView: View) {
        super.initView(rootView)
        // bottomView can be null, and then its restyling is skipped.
        bottomView?.apply {
            layoutParams.height = context.dp(58)
            setPadding(0, 0, 0, 0)
            includeFontPadding = false
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        }
        rootView.findViewById<View>(R.id.divider).setBackgroundColor(0xFFF1F1F1.toInt())
    }

    override fun createContentView(): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            items.forEachIndexed { index, text ->
                val item = LayoutInflater.from(context).inflate(
                    R.layout.metis_dialog_vertical_panel_item,
                    this,
                    false
                ) as TextView
                item.text = text
                item.setTextColor(if (index == selectedIndex) 0xFF1F78FF.toInt() else 0xFF161D29.toInt())
                item.isSelected = index == selectedIndex
                item.includeFontPadding = false
                item.setPadding(0, 0, 0, 0)
                item.setOnClickListener {
                    // When isClickBlocked reports true, neither the dismissal nor the callback
                    // runs.
                    if (isClickBlocked()) return@setOnClickListener
                    // The dismissal starts before the callback runs, so the callback runs while
                    // the sheet is already closing.
                    dismissAnimated()
                    onItemClick(index)
                }
                // -1 is MATCH_PARENT, so each row spans the full width at a fixed 58 dp height.
                addView(item, LinearLayout.LayoutParams(-1, context.dp(58)))
            }
        }
    }

    override fun onBottomClick() = dismissAnimated()

    override fun getBottomText(): String = "取消"

    override fun getBottomTextColor(): Int = 0xFF161D29.toInt()

    override fun shouldShowTitle(): Boolean = false

    override fun shouldShowCloseIcon(): Boolean = false

    override fun getGradientColors(): IntArray = intArrayOf(0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt())
}
