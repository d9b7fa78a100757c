/*
 * Builds a rounded white alert card from hooks a subclass overrides. onCreateView inflates the
 * binding and onViewCreated calls initView, which reads each hook once and shows or hides the top
 * image, title, content, close icon and buttons; onStart then sizes the window. The binding exists
 * only between onCreateView and onDestroyView, so initView returns early without it. Each button
 * model gets a reference to the view it was bound to, and a click runs the model's action before
 * any dismissal.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDialogFragment
import com.bramenia.android.metis.dialog.databinding.MetisDialogBaseAlertBinding
import com.bramenia.android.metis.ui.attribute.view.MetisButton

/**
 * A centred alert card: optional top image, title, content view, buttons and a close icon.
 * Subclasses supply the parts through the get and create hooks; initView fills the card from them.
 * The close icon calls onBeforeClose and dismisses; every dismiss ends with onAfterDismiss.
 */
abstract class BaseAlertDialog : AppCompatDialogFragment() {

    /**
     * Null outside the view's lifetime; it is cleared in onDestroyView so the fragment does not
     * hold the old view tree.
     */
    protected var binding: MetisDialogBaseAlertBinding? = null

    /** A glyph for the close icon; when null the drawable of getCloseIconRes is used. */
    open fun getCloseIcon(): FontEntry? = null

    @DrawableRes
    open fun getCloseIconRes(): Int = DrawableIds.metis_dialog_icon_close

    open fun shouldShowCloseIcon(): Boolean = false

    open fun getButtonsProvider(): ButtonLists = ButtonLists()

    open fun getTitleData(): TitleItem? = null

    @DrawableRes
    open fun getTopImageRes(): Int = 0

    /** The view shown between the title and the buttons, or null for none. */
    open fun createContentView(parent: ViewGroup): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = MetisDialogBaseAlertBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onStart() {
        super.onStart()
        // The card is 300dp wide on a transparent window, so its rounded corners show.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(DimenUtils.dpToPx(300, requireContext()), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    open fun initView(view: View) {
        val viewBinding = binding ?: return
        val context = view.context
        // The card draws its own white rounded background because onStart makes the window
        // background transparent.
        viewBinding.clRoot.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = DimenUtils.dpToPxF(12, context)
        }

        val topImage = getTopImageRes()
        // A resource id of 0 means no top image, so the image view is removed from the layout.
        viewBinding.ivTop.visibility = if (topImage != 0) View.VISIBLE else View.GONE
        if (topImage != 0) viewBinding.ivTop.setImageResource(topImage)

        val title = getTitleData()
        // A missing or blank title hides the title view; gravity is applied only when the title
        // data sets one.
        if (title?.title.isNullOrBlank()) {
            viewBinding.tvTitle.visibility = View.GONE
        } else {
            viewBinding.tvTitle.visibility = View.VISIBLE
            viewBinding.tvTitle.text = title?.title
            title?.gravity?.let { viewBinding.tvTitle.gravity = it }
        }

        // Clearing first keeps a second initView call from stacking a second content view.
        viewBinding.contentContainer.removeAllViews()
        createContentView(viewBinding.contentContainer)?.let { viewBinding.contentContainer.addView(it) }

        if (shouldShowCloseIcon()) {
            viewBinding.ivClose.visibility = View.VISIBLE
            val glyph = getCloseIcon()
            if (glyph != null) {
                // A glyph takes precedence over the resource icon and is drawn in a fixed colour.
                viewBinding.ivClose.setImageDrawable(GlyphDrawable(glyph, 0xFF8A8F99.toInt()))
            } else {
                viewBinding.ivClose.setImageResource(getCloseIconRes())
            }
            viewBinding.ivClose.setOnClickListener {
                onBeforeClose()
                // dismissAllowingStateLoss lets the tap close the dialog even after the state is
                // saved, where dismiss would throw.
                dismissAllowingStateLoss()
            }
        } else {
            viewBinding.ivClose.visibility = View.GONE
        }

        bindButtons(viewBinding, getButtonsProvider())
    }

    /**
     * Horizontal buttons sit side by side in the left and right slots (one button takes the right
     * slot alone); vertical buttons are stacked full width below them.
     */
    private fun bindButtons(viewBinding: MetisDialogBaseAlertBinding, buttons: ButtonLists) {
        val horizontal = buttons.horizonButtonList.orEmpty()
        val vertical = buttons.verticalButtonList.orEmpty()
        val slots = listOf(viewBinding.tvLeftBtn, viewBinding.tvRightBtn)
        // Two or more models fill the left slot, then the right; zip drops any beyond the second,
        // e.g. three models show only the first two.
        val used = when (horizontal.size) {
            0 -> emptyList()
            1 -> listOf(viewBinding.tvRightBtn to horizontal[0])
            else -> slots.zip(horizontal)
        }
        // Both slots are hidden first, and bindButton makes only the used ones visible again.
        slots.forEach { it.visibility = View.GONE }
        used.forEach { (button, model) -> bindButton(button, model) }
        if (horizontal.size == 1) {
            (viewBinding.tvLeftBtn.layoutParams as? LinearLayout.LayoutParams)?.marginEnd = 0
        }

        val container = viewBinding.llBottomContainer
        if (vertical.isNotEmpty()) {
            // The row becomes a column: the horizontal slots first, then one button per model.
            container.orientation = LinearLayout.VERTICAL
            vertical.forEachIndexed { index, model ->
                val button = MetisButton(container.context)
                container.addView(
                    button,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        DimenUtils.dpToPx(40, container.context)
                    ).apply {
                        // Each stacked button after the first, or after a row of horizontal
                        // buttons, gets a 12dp gap above it.
                        if (index > 0 || used.isNotEmpty()) topMargin = DimenUtils.dpToPx(12, container.context)
                    }
                )
                bindButton(button, model)
            }
        }
        // With no buttons of either kind the whole bottom area is hidden and takes no space in the
        // card.
        container.visibility = if (used.isEmpty() && vertical.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun bindButton(button: MetisButton, model: DialogButtonModel) {
        button.visibility = View.VISIBLE
        button.text = model.name
        button.setButtonType(model.buttonType)
        // The model keeps a reference to its button, so code holding the model can reach the bound
        // view.
        model.button = button
        button.setOnClickListener {
            model.onClick?.invoke()
            // The action runs first; the dialog then closes only when the model asks for it.
            if (model.dismissOnClick) dismissAllowingStateLoss()
        }
    }

    /** Called when the close icon is tapped, before the dialog is dismissed. */
    open fun onBeforeClose() {}

    /** Called after every dismiss, whatever caused it. */
    open fun onAfterDismiss() {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onAfterDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Draws one icon-font glyph centred in its bounds, in the glyph's typeface. */
    private class GlyphDrawable(private val glyph: FontEntry, color: Int) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            textAlign = Paint.Align.CENTER
            typeface = glyph.typeface.typeface
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            // The text size is the smaller side of the bounds so the glyph fits, e.g. 24×32 px
            // bounds give 24 px text.
            paint.textSize = minOf(b.width(), b.height()).toFloat()
            // Ascent is negative and descent positive, so subtracting half their sum moves the
            // baseline down to centre the glyph vertically.
            val y = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(glyph.character.toString(), b.exactCenterX(), y, paint)
        }

        override fun setAlpha(alpha: Int) { paint.alpha = alpha }

        override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
