/*
 * Picker row text that draws in two colors, split where the edges of the parent's centre band
 * cross the view. The band is as tall as this view and centred in the parent. onDraw clips the
 * canvas to the part outside the band and calls super.onDraw with the normal typeface. It then
 * clips to the part inside the band and draws the Layout again with the selected color and
 * typeface. The setters only store values and do not invalidate, so a change shows on the next
 * draw.
 */
package com.bramenia.android.metis.dialog.ui.picker.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import java.lang.reflect.Method

class PickerTextViewCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var normalTypeface: Typeface? = null
    private var selectedTypeface: Typeface? = null
    /**
     * Reused for both clips so that onDraw does not allocate a rect.
     */
    private val clipRect: RectF = RectF()

    private var pTextSelectColor: Int = Color.BLACK

    /**
     * When this equals pTextSelectColor, onDraw skips clipping and draws the text once.
     */
    private var pTextColor: Int = Color.BLACK

    fun getNormalTypeface(): Typeface? {
        return normalTypeface
    }

    fun setNormalTypeface(normalTypeface: Typeface?) {
        this.normalTypeface = normalTypeface
    }

    fun getSelectedTextTypeface(): Typeface? {
        return selectedTypeface
    }

    fun setSelectedTextTypeface(selectedTypeface: Typeface?) {
        this.selectedTypeface = selectedTypeface
    }

    fun getPTextSelectColor(): Int {
        return pTextSelectColor
    }

    fun setPTextSelectColor(value: Int) {
        pTextSelectColor = value
    }

    fun getPTextColor(): Int {
        return pTextColor
    }

    fun setPTextColor(value: Int) {
        pTextColor = value
    }

    override fun onDraw(canvas: Canvas) {
        paint.typeface = normalTypeface

        //1.如果两个颜色相等，不需要切割效果
        if (pTextColor == pTextSelectColor) {
            //这句很重要，调用默认的onDraw方法才会显示文本
            super.onDraw(canvas)
        } else {
            // Example: with a parent 300 tall and this view 60 tall, the centre is 150 and the
            // band runs from 120 to 180.
            val lineHeight = (parent as View).measuredHeight / 2f
            val topRectHeight = lineHeight - measuredHeight / 2f
            val bottomRectHeight = lineHeight + measuredHeight / 2f
            //2.初始化裁剪区域
            if (y < topRectHeight && y + measuredHeight > topRectHeight) {
                // Indexed assignment calls RectF.set(left, top, right, bottom). With y = 100, the
                // view covers 100 to 160, so the normal pass keeps rows 0 to 20.
                clipRect[0f, 0f, measuredWidth / 1f] = topRectHeight - y
            } else if (y < bottomRectHeight && y + measuredHeight > bottomRectHeight) {
                clipRect[0f, bottomRectHeight - y, measuredWidth / 1f] = measuredHeight / 1f
            } else if (y == topRectHeight && y + measuredHeight == bottomRectHeight) {
                // If the view sits exactly on the band, the normal pass is clipped to nothing.
                clipRect[0f, 0f, 0f] = 0f
            } else {
                // The view lies wholly outside the band, or only touches an edge, so the whole
                // view is drawn in the normal style.
                clipRect[0f, 0f, measuredWidth / 1f] = measuredHeight / 1f
            }

            //3.绘制第一个颜色区域，绘制前save一下
            canvas.save()
            canvas.clipRect(clipRect) //先裁剪在绘制才有效果，超出裁剪区域的不会绘制
            //调用系统默认的去绘制文本，上面是系统默认的，会绘制画布的所有内容，所以我们要先对其进行裁剪，
            //这样才会根据其裁剪出来的区域进行绘制，我们只需要绘制上半部分的区域内容，下半部分的内容不是我们想要的
            super.onDraw(canvas)
            //最后在restore一下，本次绘制结束还原画布给下次绘制，不然会在画布上面画一层覆盖
            canvas.restore()

            //4.绘制第二个颜色区域
            //save一下
            canvas.save()
            // Emptying the rect first means that in the outside-band case the selected pass draws
            // nothing.
            clipRect[0f, 0f, 0f] = 0f
            if (y < topRectHeight && y + measuredHeight > topRectHeight) {
                // With y = 100, this keeps rows 20 to 60, so the selected color covers the part
                // below the band's top line.
                clipRect[0f, topRectHeight - y, measuredWidth / 1f] = measuredHeight / 1f
            } else if (y < bottomRectHeight && y + measuredHeight > bottomRectHeight) {
                clipRect[0f, 0f, measuredWidth / 1f] = bottomRectHeight - y
            } else if (y == topRectHeight && y + measuredHeight == bottomRectHeight) {
                clipRect[0f, 0f, measuredWidth / 1f] = measuredHeight / 1f
            }
            // getVerticalOffset is not public on TextView, so it is looked up by reflection and
            // made accessible on every draw.
            canvas.clipRect(clipRect)
            // 根据类名和函数名获取Method对象
            val m: Method = TextView::class.java
                .getDeclaredMethod("getVerticalOffset", Boolean::class.javaPrimitiveType)
            // 让私有方法可以被外部调用
            m.isAccessible = true
            // 通过Method对象调用实例方法
            val offsetY: Float = m.invoke(this, false).toString().toFloat()
            // Applies the same left padding, vertical offset and top padding that super.onDraw
            // uses before drawing the layout, so both passes line up.
            canvas.translate(compoundPaddingLeft.toFloat(), offsetY + extendedPaddingTop)
            paint.color = pTextSelectColor
            paint.typeface = selectedTypeface
            // Drawing the Layout directly uses the paint just set, not the view's own text color.
            layout.draw(canvas)
            canvas.restore()
        }
    }

}
