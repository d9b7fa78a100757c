/*
 * Shows a bottom sheet that lists OptionItem rows and reports which one the user taps. Builder
 * collects settings, and build() copies them into a new fragment's private fields. The base class
 * then reads those fields back through the overridden getters while it lays out the title, the
 * list and the bottom button. Row taps reach the item click listener unless clicks are blocked.
 * The end of the enter animation reports onConfirm, and the bottom button reports onCancel.
 * Launcher.show turns a map of items to handlers into a dialog and hands it to
 * ActivityDialogHelper.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import unnamed.AlertDialogFragment.DialogListener
import kotlin.Unit

class ActionDialogFragment : BottomDialogFragment() {
    private var itemData: DataList? = null

    private var itemClickListener: ((data: OptionItem, pos: Int) -> Unit)? = null

    private var dialogListener: DialogListener? = null

    private var titleText: CharSequence = ""

    /**
     * Returned as the gradient colors. It stays {-1, -1} unless the builder supplies an array.
     */
    private var windowSize = intArrayOf(-1, -1)

    /**
     * Returned as the title gravity; null falls back to the base class's gravity.
     */
    private var themeRes: Int? = null

    /**
     * Returned as the title color. It is -1 until onCreate replaces it with defaultColor.
     */
    private var animationStyle: Int = -1

    private var titleEnabled = true

    private var cancelable: Boolean = true

    private var bottomButtonText: CharSequence = "取消"

    /**
     * Also -1 until onCreate assigns defaultColor.
     */
    private var bottomButtonColor: Int = -1

    override fun onEnterEnd() {
        super.onEnterEnd()
        dialogListener?.onConfirm()
    }

    override fun onBottomClick() {
        // onCancel is called before onDismissEnd, so the listener hears about the cancel before
        // the dismiss is finished.
        super.onBottomClick()
        dialogListener?.onCancel()
        onDismissEnd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animationStyle = defaultColor
        bottomButtonColor = defaultColor
    }

    override fun createContentView(): View {
        val contentView = LinearLayout(activity)
        contentView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        contentView.orientation = LinearLayout.VERTICAL
        // If itemData or its datas is null, the list receives null. Otherwise toMutableList hands
        // the list a new copy, so the caller's DataList is not the list the dialog holds.
        contentView.addView(BottomUpRecyclerDialog(this, itemData?.datas?.toMutableList()) { data, pos ->
            if (!isClickBlocked())
                itemClickListener?.invoke(data, pos)
        }.createView())
        return contentView
    }

    override fun shouldShowTitle(): Boolean {
        return titleEnabled
    }

    /**
     * Converts 53 dp with the dp extension; requireContext throws if the fragment is not attached.
     */
    override fun getTitleHeight() = requireContext().dp(53)

    override fun getLineMargin() = 0

    override fun canDismissOnRootClick() = cancelable

    override fun shouldShowCloseIcon() = false

    override fun getGradientColors() = windowSize

    override fun getBottomText() = bottomButtonText

    override fun getBottomTextColor() = bottomButtonColor

    override fun getTitleText() = titleText

    override fun getTitleGravity() = themeRes ?: super.getTitleGravity()

    override fun getTitleColor() = animationStyle

    class Builder {
        private var itemData: DataList? = null

        private var titleText: CharSequence = ""

        private var themeRes: Int? = null

        private var animationStyle: Int? = null

        private var titleEnabled = true

        private var cancelable: Boolean = true

        private var bottomButtonText: CharSequence = "取消"

        private var bottomButtonColor: Int? = null

        private var windowSize: IntArray? = null

        private var itemClickListener: ((data: OptionItem, pos: Int) -> Unit)? = null

        private var dialogListener: DialogListener? = null

        fun withItemData(data: DataList?): Builder {
            this.itemData = data
            return this
        }

        fun withTitleEnabled(titleEnable: Boolean): Builder {
            this.titleEnabled = titleEnable
            return this
        }

        fun withTitleText(title: CharSequence): Builder {
            this.titleText = title
            return this
        }

        fun withItemClickListener(listener: (data: OptionItem, pos: Int) -> Unit): Builder {
            this.itemClickListener = listener
            return this
        }

        fun withDialogListener(listener: DialogListener): Builder {
            this.dialogListener = listener
            return this
        }

        fun withBottomButtonText(bottomButtonText: CharSequence): Builder {
            this.bottomButtonText = bottomButtonText
            return this
        }

        /**
         * Copies every builder field into a fresh fragment. For animationStyle, bottomButtonColor
         * and windowSize, a null builder value leaves the fragment's own default in place.
         */
        fun build(): ActionDialogFragment {
            val dialog = ActionDialogFragment()
            dialog.itemData = this.itemData
            dialog.titleText = this.titleText
            dialog.themeRes = this.themeRes
            this.animationStyle?.let { dialog.animationStyle = it }
            dialog.titleEnabled = this.titleEnabled
            dialog.cancelable = this.cancelable
            dialog.bottomButtonText = this.bottomButtonText
            dialog.windowSize = this.windowSize ?: dialog.windowSize
            this.bottomButtonColor?.let { dialog.bottomButtonColor = it }
            dialog.itemClickListener = this.itemClickListener
            dialog.dialogListener = this.dialogListener
            return dialog
        }
    }

    companion object Launcher {
        fun show(
            activity: FragmentActivity,
            items: Map<OptionItem, (data: OptionItem) -> Unit>,
            title: String? = null
        ) {
            // The map's keys become the rows in the map's iteration order. The title is shown only
            // when title is non-null, and otherwise the title text is empty. A tap runs the
            // handler stored under the tapped item.
            val dialog = ActionDialogFragment.Builder()
                .withItemData(DataList(items.keys.toList()))
                .withTitleEnabled(title != null)
                .withTitleText(title ?: "")
                .withItemClickListener { data, _ ->
                    items[data]?.invoke(data)
                }
                .withDialogListener(object : DialogListener {
                    // Both dialog callbacks are empty here, so confirm and cancel have no extra
                    // effect for dialogs opened this way.
                    override fun onConfirm() {
                    }

                    override fun onCancel() {
                    }
                })
                .build()
            ActivityDialogHelper.show(
                dialog,
                activity,
                false
            )
        }
    }
}
