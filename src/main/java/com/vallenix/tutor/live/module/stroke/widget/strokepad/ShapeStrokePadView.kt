/*
 * A View that draws shape strokes into an offscreen ARGB_8888 bitmap and copies that bitmap to the
 * screen in onDraw. onSizeChanged recycles the old bitmap, creates one at the new view size, binds
 * the shared canvas to it and tells the listener to render again. renderStrokes clears the bitmap,
 * draws each stroke through drawStroke with its offset and scale, then invalidates. Detaching
 * recycles the bitmap, and attaching with a positive size rebuilds it. While bitmap is null,
 * rendering, clearing and onDraw do nothing.
 */
package com.vallenix.tutor.live.module.stroke.widget.strokepad

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.LongSparseArray
import android.view.View
import unnamed.BoardDrawable
import unnamed.Offset
import unnamed.StrokeMemoUnit
import unnamed.StrokePad

/**
 * 形状类型的板擦，只基于 [BoardDrawable] 的面板 View
 * Q    ：为什么需要 [sizeChangedListener] 成员？
 * A    ：由于当面板的长宽与位图（Bitmap）原先长宽不符时，需要重建位图，而重建位图需要通知外部组件
 *      重新渲染
 *
 */
class ShapeStrokePadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr), StrokePad {

    /**
     * Shared canvas that onSizeChanged binds to the current bitmap; every stroke is drawn through
     * it.
     */
    @JvmField
    val canvas = Canvas()
    @JvmField
    val paint: Paint = Paint().apply {
        this.isAntiAlias = true
        this.isDither = true

        this.style = Paint.Style.FILL
    }

    @JvmField
    var sizeChangedListener: OnStrokePadSizeChangedListener? = null

    /**
     * 渲染板擦
     *
     * @param strokes                   需要渲染的板擦
     * @param relatedStrokeIdVectorMap  板擦中每条笔的偏移信息，
     *                                  可以通过 [StrokeMemoUnit.strokeId] 方法获取
     */
    override fun renderStrokes(strokes: List<StrokeMemoUnit>, relatedStrokeIdVectorMap: LongSparseArray<Offset>) {
        val bitmap = bitmap ?: return

        bitmap.eraseColor(Color.TRANSPARENT)

        strokes.forEach { memoUnit ->
            val drawable = memoUnit.drawable ?: return@forEach
            // LongSparseArray returns null when no offset is stored for this strokeId, and
            // drawStroke then uses (0, 0).
            val offset       = relatedStrokeIdVectorMap[memoUnit.strokeId]

            drawStroke(canvas, drawable, offset)
        }

        invalidate()
    }

    fun drawStroke(canvas: Canvas, drawable: BoardDrawable, offset: Offset?) {
        val offsetX = offset?.x ?: 0.0f
        val offsetY = offset?.y ?: 0.0f

        // The canvas is shared, so save and restore keep one stroke's translate and scale from
        // carrying over to the next stroke.
        canvas.save()

        // 偏移量为相对值，这里按面板实际大小换算，并将笔缩放到面板大小
        canvas.translate(offsetX * width, offsetY * height)
        // Translate comes before scale, so the offset is in view pixels. For example, a 1000x500
        // board on a 500x250 view scales by 0.5 on both axes, and an offset of (0.1, 0.2) moves
        // the stroke by (50, 50) pixels.
        canvas.scale(width.toFloat() / drawable.boardWidth, height.toFloat() / drawable.boardHeight)
        drawable.draw(canvas, paint)

        canvas.restore()
    }

    fun recycleBitmap() {
        bitmap?.recycle()
        bitmap = null
    }

    override fun clear() {
        bitmap ?: return

        bitmap?.eraseColor(Color.TRANSPARENT)
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // A re-attach with a positive size, or the next onSizeChanged, creates a new bitmap. Until
        // then, render and clear calls do nothing.
        recycleBitmap()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (bitmap == null && width > 0 && height > 0) {
            // onSizeChanged is not called again when the size stays the same, so it is called here
            // to rebuild the bitmap that detach recycled.
            onSizeChanged(width, height, width, height)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val bitmap = bitmap ?: return

        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 1. 回收旧的 Bitmap
        recycleBitmap()
        // 2. 解除 Canvas 与旧 Bitmap 的绑定
        canvas.setBitmap(null)

        // With a zero or negative size, bitmap stays null and the listener is not notified.
        if (w <= 0 || h <= 0) {
            return
        }

        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)

        canvas.setBitmap(bitmap)

        // 3. 通知外部重新渲染
        sizeChangedListener?.onStrokePadSizeChanged()
    }

    override fun setOnStrokePadSizeChangedListener(listener: OnStrokePadSizeChangedListener?) {
        this.sizeChangedListener = listener
    }

    /**
     * Null before the first positive size and after recycleBitmap; every drawing path checks it
     * first.
     */
    @JvmField
    var bitmap: Bitmap? = null
}
