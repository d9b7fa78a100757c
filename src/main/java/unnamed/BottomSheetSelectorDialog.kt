/*
 * A base bottom sheet that places a subclass's title and content view in a shared container with a
 * close button and a white-by-default background rounded only at the top. Subclasses supply
 * titleText and contentView. Content height and peek height are both 70% of the display height, so
 * the sheet first shows at that full height.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bramenia.android.metis.ui.databinding.DialogSelectorContainerBinding

abstract class BottomSheetSelectorDialog<T> : BaseBottomSheetDialogFragment<T>() {

    @ColorInt
    protected open val backgroundColor: Int = Color.WHITE

    /**
     * Integer math: on a 2000-pixel-tall display this gives 2000 * 7 / 10 = 1400. Multiplying
     * first avoids 7 / 10 truncating to 0.
     */
    override fun getContentHeight(): Int =
        requireActivity().windowManager.defaultDisplay.height * 7 / 10

    override fun getPeekHeight(): Int = getContentHeight()

    abstract val titleText: CharSequence?

    abstract val contentView: View?

    override fun createContentView(dialog: BottomSheetDialog): View {
        val dialogBinding = DialogSelectorContainerBinding.inflate(layoutInflater)
        val rootView = dialogBinding.root

        val backgroundDrawable = GradientDrawable().apply {
            setColor(ColorStateList.valueOf(backgroundColor))
            val radius = 12f.dp(dialog.context)
            // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so only the two top corners get the 12dp radius.
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        }
        rootView.background = backgroundDrawable

        dialogBinding.close.setOnClickListener { dismiss() }

        // The subclass view is appended after the container's own children and sized to fill it.
        rootView.addView(contentView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ))

        dialogBinding.title.text = titleText

        return dialogBinding.root
    }
}
