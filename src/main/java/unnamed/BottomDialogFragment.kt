/*
 * Builds the whole sheet in code in onCreateView from the overridable getters. It sits on a
 * translucent dialog whose window is stretched to the screen in onStart. onViewCreated hands the
 * root to initView and then slides the panel in, and dismissAnimated slides it out and ends in
 * onDismissEnd. The animating flag is set for both slides and checked by every click handler, so
 * taps during a slide do nothing.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * Bottom sheet dialog: a panel sliding up over a dimmed screen with an optional title row (title,
 * close icon), a divider line, the subclass's content and an optional bottom button. Subclasses
 * give the content and override the look; clicks are ignored while the panel slides.
 */
abstract class BottomDialogFragment : DialogFragment() {
    /** Text color of the title and the bottom button unless a subclass sets another. */
    protected val defaultColor: Int = 0xFF161D29.toInt()
    /**
     * Set at the end of onCreateView. While it is null, dismissAnimated closes at once without
     * sliding.
     */
    private var panel: View? = null

    /** The bottom button, null when [getBottomText] is empty. */
    protected var bottomView: TextView? = null
    /**
     * True from the start of a slide until its end action runs. Every click handler and
     * isClickBlocked read it.
     */
    private var animating = false

    abstract fun createContentView(): View

    /** Called with the root view once the dialog is built. */
    open fun initView(rootView: View) {}

    open fun shouldShowTitle(): Boolean = true
    open fun getTitleText(): CharSequence = ""
    open fun getTitleColor(): Int = defaultColor
    open fun getTitleGravity(): Int = Gravity.CENTER
    open fun getTitleHeight(): Int = px(48f)
    open fun shouldShowCloseIcon(): Boolean = true
    open fun getCloseIconRes(): Int = android.R.drawable.ic_menu_close_clear_cancel
    open fun shouldShowLine(): Boolean = true
    open fun getLineMargin(): Int = px(16f)

    /** An empty text hides the bottom button. */
    open fun getBottomText(): CharSequence = "取消"
    open fun getBottomTextColor(): Int = defaultColor

    /** Top-to-bottom background colors of the panel. */
    open fun getGradientColors(): IntArray = intArrayOf(Color.WHITE, Color.WHITE)
    open fun canDismissOnRootClick(): Boolean = true
    /**
     * By default the bottom button slides the panel out.
     */
    open fun onBottomClick() = dismissAnimated()

    /** The panel finished sliding in. */
    open fun onEnterEnd() {}

    /** The panel finished sliding out: closes the dialog. */
    open fun onDismissEnd() = dismissAllowingStateLoss()

    /**
     * Lets a subclass's own click handlers ignore taps while the panel slides.
     */
    fun isClickBlocked(): Boolean = animating

    /**
     * Converts dp to pixels with the display density and truncates: 48dp at density 3 gives 144.
     */
    private fun px(dp: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

    /**
     * The window background is transparent, so the dim comes only from the root's own colour.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar).apply {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context).apply {
            // Black at alpha 0x66, about 40%, over the whole screen.
            setBackgroundColor(0x66000000)
            // A tap on the dimmed area closes the sheet only when the subclass allows it and no
            // slide is running.
            setOnClickListener { if (canDismissOnRootClick() && !animating) dismissAnimated() }
        }
        val radius = px(12f).toFloat()
        val panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The panel takes its own taps, so they never reach the root's listener, which would
            // close the sheet.
            isClickable = true
            background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, getGradientColors()).apply {
                // Radii come in x,y pairs from top-left clockwise, so only the two top corners are
                // rounded, by 12dp.
                cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            }
        }
        if (shouldShowTitle()) {
            val title = FrameLayout(context)
            title.addView(TextView(context).apply {
                text = getTitleText()
                setTextColor(getTitleColor())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                typeface = Typeface.DEFAULT_BOLD
                // The subclass picks the horizontal gravity and the text is always centred
                // vertically: START becomes START|CENTER_VERTICAL.
                gravity = getTitleGravity() or Gravity.CENTER_VERTICAL
                setPadding(px(16f), 0, px(16f), 0)
            }, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            if (shouldShowCloseIcon()) title.addView(ImageView(context).apply {
                setImageResource(getCloseIconRes())
                scaleType = ImageView.ScaleType.CENTER
                setOnClickListener { if (!animating) dismissAnimated() }
            }, FrameLayout.LayoutParams(getTitleHeight(), MATCH_PARENT, Gravity.END))
            panel.addView(title, LinearLayout.LayoutParams(MATCH_PARENT, getTitleHeight()))
        }
        // The divider is 1 pixel tall, not 1dp, and carries R.id.divider, so it can be found from
        // the root.
        if (shouldShowLine()) panel.addView(View(context).apply { id = R.id.divider; setBackgroundColor(0xFFEEEEEE.toInt()) },
            LinearLayout.LayoutParams(MATCH_PARENT, 1).apply { marginStart = getLineMargin(); marginEnd = getLineMargin() })
        panel.addView(createContentView(), LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        val bottomText = getBottomText()
        // An empty text leaves bottomView null, so no button is added.
        bottomView = if (bottomText.isEmpty()) null else TextView(context).apply {
            text = bottomText
            setTextColor(getBottomTextColor())
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            gravity = Gravity.CENTER
            setOnClickListener { if (!animating) onBottomClick() }
        }
        bottomView?.let { panel.addView(it, LinearLayout.LayoutParams(MATCH_PARENT, px(56f))) }
        root.addView(panel, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM))
        this.panel = panel
        return root
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window after super.onStart has shown the dialog, so the dimmed root covers
        // the full screen.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        val panel = panel ?: return
        animating = true
        // Waits for layout, because panel.height is 0 until the panel is measured and there would
        // be no slide.
        panel.post {
            // Starts one panel height lower, just off the bottom edge, since the panel is
            // bottom-aligned.
            panel.translationY = panel.height.toFloat()
            panel.animate().translationY(0f).setDuration(ANIM_MS).withEndAction {
                animating = false
                onEnterEnd()
            }.start()
        }
    }

    /** Slides the panel out, then [onDismissEnd]. */
    fun dismissAnimated() {
        val panel = panel
        // Without a panel, or once the fragment is detached, it skips the slide and closes
        // directly.
        if (panel == null || !isAdded) {
            onDismissEnd()
            return
        }
        animating = true
        // Slides down by the panel's own height, then clears animating and calls onDismissEnd.
        panel.animate().translationY(panel.height.toFloat()).setDuration(ANIM_MS).withEndAction {
            animating = false
            onDismissEnd()
        }.start()
    }

    private companion object {
        /**
         * Both slides, in and out, last 250 ms.
         */
        const val ANIM_MS = 250L
    }
}
