/*
 * Puts a ShadowPainter card, built from this view's XML attributes, behind a ConstraintLayout's
 * children and its foreground over them.
 */
package com.bramenia.android.metis.util.ui.view.shadow

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** ConstraintLayout on a rounded card with a shadow (see [ShadowPainter]). */
class ShadowConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val painter = ShadowPainter(this, context, attrs)

    /**
     * Card first so the children sit above it; drawForeground reuses the shape drawBackground just
     * computed.
     */
    override fun dispatchDraw(canvas: Canvas) {
        painter.drawBackground(canvas)
        super.dispatchDraw(canvas)
        painter.drawForeground(canvas)
    }
}
