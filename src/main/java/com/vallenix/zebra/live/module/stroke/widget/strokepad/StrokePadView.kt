/*
 * Keeps an off-screen ARGB bitmap the size of the view, repaints every stroke into it on redraw,
 * and copies it to the screen in onDraw. onSizeChanged rebuilds the bitmap and binds the shared
 * canvas to it, so redraw and clear do nothing until the view has a nonzero size. The size
 * listener is told after each new bitmap so callers can repaint the lost contents. Detaching
 * recycles the bitmap, and reattaching with a known size rebuilds it.
 */
package com.vallenix.zebra.live.module.stroke.widget.strokepad

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.LongSparseArray
import android.view.View
import com.vallenix.tutor.live.module.stroke.widget.strokepad.OnStrokePadSizeChangedListener
import kotlin.jvm.JvmOverloads
import unnamed.BoardDrawable
import unnamed.ItemSource
import unnamed.Offset
import unnamed.StrokeMemoUnit

open class StrokePadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ItemSource {

    companion object {
        /**
         * Color int 0 has zero alpha, so erasing with it leaves the bitmap fully transparent.
         */
        private const val TRANSPARENT = 0
    }

    private var strokeBitmap: Bitmap? = null
    /**
     * Bound to strokeBitmap in onSizeChanged, so drawing through it lands in the bitmap, not on
     * screen.
     */
    private val canvas = Canvas()

    var scaleWidth = 1052
    var scaleHeight = 789

    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
    }

    private var sizeChangedListener: OnStrokePadSizeChangedListener? = null

    override fun redraw(
        strokes: List<StrokeMemoUnit>,
        relatedStrokeIdVectorMap: LongSparseArray<Offset>
    ) {
        // The bitmap is erased first so strokes missing from the new list disappear.
        strokeBitmap?.let { bitMap ->
            bitMap.eraseColor(TRANSPARENT)
            for (stroke: StrokeMemoUnit in strokes) {
                // Strokes without a drawable are skipped.
                val composer = stroke.drawable ?: continue
                // A stroke with no entry in the map gets null, which drawStroke treats as no
                // shift.
                drawStroke(canvas, composer, relatedStrokeIdVectorMap[stroke.strokeId])
            }
            invalidate()
        }
    }

    open fun clear() {
        strokeBitmap?.let { bitmap ->
            bitmap.eraseColor(TRANSPARENT)
            invalidate()
        }
    }

    fun drawStroke(canvas: Canvas, composer: BoardDrawable, strokeIdVector: Offset?) {
        with(canvas) {
            val viewWidth = this@StrokePadView.width
            val viewHeight = this@StrokePadView.height

            // Offsets are fractions of the view size: x = 0.25 on an 800-pixel-wide view shifts by
            // 200 pixels.
            val x = strokeIdVector?.x ?: 0f
            val y = strokeIdVector?.y ?: 0f

            save()
            // Translating before scaling keeps the shift in view pixels, not board units.
            translate(x * viewWidth, y * viewHeight)
            // Maps board coordinates onto the view, e.g. a board 1052 wide on a 526-pixel view
            // scales by 0.5.
            scale(
                viewWidth * 1f / composer.boardWidth,
                viewHeight * 1f / composer.boardHeight
            )
            composer.draw(this, paint)
            // Restoring drops this stroke's transform so it doesn't build up across the loop in
            // redraw.
            restore()
        }
    }

    fun recycleBitmap() {
        strokeBitmap?.recycle()
        strokeBitmap = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recycleBitmap()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (strokeBitmap == null && width > 0 && height > 0) {
            // A detach cleared the bitmap, but an unchanged size fires no onSizeChanged, so it is
            // called here to rebuild.
            onSizeChanged(width, height, width, height)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        strokeBitmap?.let { bitmap ->
            canvas.drawBitmap(bitmap, 0f, 0f, null)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        strokeBitmap?.recycle()
        strokeBitmap = null

        // Unbinding first stops the canvas from holding the recycled bitmap if the new size is
        // zero.
        canvas.setBitmap(null)
        if (w > 0 && h > 0) {
            strokeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { bitmap ->
                canvas.setBitmap(bitmap)
            }
            // The new bitmap starts empty, so the listener is the cue to redraw.
            sizeChangedListener?.onStrokePadSizeChanged()
        }
    }

    fun setOnStrokePadSizeChangedListener(strokePadSizeChangedListener: OnStrokePadSizeChangedListener) {
        sizeChangedListener = strokePadSizeChangedListener
    }
}
