/*
 * Draws one numbered bubble icon for a sentence correction onto a canvas, anchored at the
 * correction's first box. The icon is coloured by feedback type and sized for big or small
 * bitmaps. Normally it sits above the marked line. When its top would be at or above the canvas
 * edge, it is drawn rotated 180 degrees below the line instead. draw stores the bubble's final
 * bounds, and contains uses them for hit tests, so taps only hit after a draw.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint

import com.bramenia.android.metis.thoth.api.SentenceCorrect
import kotlin.Unit

class CorrectBubble(
    private  val index: Int,
    val sentenceCorrect: SentenceCorrect,
    override val onClick: ((CanvasItem) -> Unit)?,
): CanvasItem {

    var bounds: RectF? = null
        private set
    /**
     * Numbers start at one, so index 0 shows "1".
     */
    private val displayNumber = index + 1
    private val paint = TextPaint().apply {
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
        color = 0xFFFFFFFF.toInt()
    }

    override fun draw(
        canvas: Canvas,
        context: Context,
        isBigBitmap: Boolean
    ) {
        if (!sentenceCorrect.shouldDisplay()) return

        val firstBox = sentenceCorrect.boxes.first().toOffSetAndScaledRect()
        //支持多行去重
        val xOffSet = sentenceCorrect.boxes.first().markOffsetRepeat * DimenUtils.dpToPxF(22f, context)
        val bitmap = BitmapFactory.decodeResource(context.resources, when(sentenceCorrect.type) {
            SentenceFeedbackType.GOOD -> if (isBigBitmap) R.drawable.metis_thoth_icon_green_bubble else R.drawable.metis_thoth_icon_green_bubble_small
            SentenceFeedbackType.BAD -> if (isBigBitmap) R.drawable.metis_thoth_icon_red_bubble else R.drawable.metis_thoth_icon_red_bubble_small
            else -> if (isBigBitmap) R.drawable.metis_thoth_icon_orange_bubble else R.drawable.metis_thoth_icon_orange_bubble_small
        })

        // The bubble is centred on the box's left edge, moved 2dp left, then clamped into the
        // canvas. The upper bound is floored at 0, so coerceIn still gets a valid range when the
        // bitmap is wider than the canvas.
        val bitmapLeft = (firstBox.left - bitmap.width / 2 - DimenUtils.dpToPxF(2f, context) + xOffSet).coerceIn(0f, (canvas.width - bitmap.width).toFloat().coerceAtLeast(0f))
        val displayType = sentenceCorrect.type
        // A MARGINALIA bubble sits fully above the box; other types end 6dp below the box bottom.
        val top = if (displayType == SentenceFeedbackType.MARGINALIA) {
            (firstBox.top - bitmap.height).toFloat()
        } else {
            firstBox.bottom - bitmap.height + DimenUtils.dpToPxF(6f, context)
        }
        // textOffset is the text baseline's distance from the bubble top. The flipped bubble needs
        // a larger value because its body lies lower.
        val textOffset = if (top>0){
            bounds = RectF(bitmapLeft, top, bitmapLeft + bitmap.width, top + bitmap.height)
            bounds = fitInside(canvas, bounds!!)

            canvas.drawBitmap(bitmap, bounds!!.left, bounds!!.top, paint)
            if (isBigBitmap) DimenUtils.dpToPxF(26f, context) else DimenUtils.dpToPxF(21f, context)
        }else{
            //旋转
            //小于0表示泡泡在屏幕外面, 需要让泡泡反面显示在划线下面
            val mTop =(if (sentenceCorrect.type == SentenceFeedbackType.MARGINALIA) firstBox.top - DimenUtils.dpToPxF(8f, context) else firstBox.bottom - DimenUtils.dpToPxF(3f, context))
            val bounds =RectF(bitmapLeft, mTop, bitmapLeft + bitmap.width, mTop + bitmap.height)
            this.bounds = fitInside(canvas, bounds)

            val matrix = MatrixUtils.rotationAbout( 180f, bitmap.width / 2f, bitmap.height / 2f )
            // 将 Matrix 应用到原始 Bitmap
            val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true )
            canvas.drawBitmap(rotatedBitmap,this.bounds!!.left, this.bounds!!.top, paint)
            if (isBigBitmap) DimenUtils.dpToPxF(32f, context) else DimenUtils.dpToPxF(26f, context)
        }

        paint.textSize = DimenUtils.dpToPxF(16f, context)
        paint.letterSpacing = if (isBigBitmap) 0f else -0.2f
        // Both branches have already set bounds, so it is not null here.
        val textY = bounds!!.top + textOffset
        canvas.drawText(displayNumber.toString(), bounds!!.centerX(), textY, paint)
    }

    override fun contains(x: Int, y: Int): Boolean {
        // Before any drawn bubble, or when shouldDisplay is false, bounds stays null and no point
        // hits.
        return bounds?.contains(x.toFloat(), y.toFloat()) ?: false
    }

    override val layer: Int = 3
    override val tag: Any
        get() = sentenceCorrect.id
}
