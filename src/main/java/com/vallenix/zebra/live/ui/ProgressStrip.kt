/*
 * Draws a seek bar made of a grey track, a coloured progress bar and a round thumb, and lets the
 * user drag the thumb to seek. Progress lives in progressPx, a pixel distance along the usable
 * width (the view width minus wholeMargin on each side). setTime and setProgressPercent convert
 * into it, and updateViews turns it into the bar width and the thumb margin. A drag moves the
 * views directly and sends onDrag reports; only the release stores progressPx and reports onSeek.
 */
package com.vallenix.zebra.live.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.vallenix.zebra.live.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import unnamed.AppContextHolder
import unnamed.ArrayUtils
import unnamed.DimenUtils
import unnamed.ProgressStripListener
import unnamed.ThemeAttributeUtils
import unnamed.ViewTouchUtils

class ProgressStrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    private val stripHeight: Int = DimenUtils.dpToPx(4, context)
    private val trackView: View
    private val progressView: View
    private val pointView: ImageView
    /**
     * Pixels by which the progress bar extends past the thumb centre.
     */
    private var pointOffset = 5
    /**
     * Pixel progress measured from the left end of the usable width; during a drag it keeps its
     * pre-drag value until ACTION_UP.
     */
    private var progressPx = 0
    private var downLeftMargin = 0
    private var viewWidth = 0
    /**
     * Set once a gesture moves more than 6 px from its down x; before that, moves are ignored and
     * the release does not seek.
     */
    private var isDragging = false
    private var lastX = 0f
    private var downX = 0f
    private var downY = 0f
    private lateinit var pointDrawable: Drawable
    private lateinit var dragPointDrawable: Drawable
    var replayCallback: IReplayCallback? = null
    private val listeners = mutableListOf<ProgressStripListener>()

    // 为了左右各留出同样距离的 margin，点击的实际进度并不严格是整个 view 的宽度，方便边界点击
    private val wholeMargin get() = marginSize

    /**
     * For example, 208 px of an 832 px usable width (viewWidth 1000, wholeMargin 84) gives 0.25.
     */
    val seekPercent: Float
        get() = progressPx * 1f / (viewWidth - wholeMargin * 2)

    /**
     * Clamps to 0..1 first, so 1.4 maps to the full usable width and -0.2 maps to 0.
     */
    fun progressToPixel(percent: Float): Int {
        return (min(1f, max(0f, percent)) * (viewWidth - wholeMargin * 2)).toInt()
    }

    /**
     * The normal thumb is a white dotSize disc under a primary-coloured disc whose radius is 2dp
     * smaller, leaving a white ring, centred in a bitmapSize square. The drag thumb adds a
     * translucent disc that fills the square behind it. The method ends by showing the normal
     * thumb.
     */
    fun createDrawables() {
        val bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.WHITE
        canvas.drawCircle(bitmapSize / 2f, bitmapSize / 2f, dotSize / 2f, paint)
        paint.color = ThemeAttributeUtils.getColorAttr(context, R.attr.theme_primary1_color)
        canvas.drawCircle(bitmapSize / 2f, bitmapSize / 2f, dotSize / 2f - DimenUtils.dpToPx(2, context), paint)
        pointDrawable = BitmapDrawable(resources, bitmap)

        val hoverBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)
        val hoverCanvas = Canvas(hoverBitmap)
        paint.color = ContextCompat.getColor(context, R.color.conanlive_color_33FFFFFF)
        hoverCanvas.drawCircle(bitmapSize / 2f, bitmapSize / 2f, bitmapSize / 2f, paint)
        paint.color = Color.WHITE
        hoverCanvas.drawCircle(bitmapSize / 2f, bitmapSize / 2f, dotSize / 2f, paint)
        paint.color = ThemeAttributeUtils.getColorAttr(context, R.attr.theme_primary1_color)
        hoverCanvas.drawCircle(bitmapSize / 2f, bitmapSize / 2f, dotSize / 2f - DimenUtils.dpToPx(2, context), paint)
        dragPointDrawable = BitmapDrawable(resources, hoverBitmap)

        setPoint()
    }

    fun hitListener(x: Int, y: Int): Boolean {
        for (listener in listeners) {
            if (listener.hitTest(x, y)) {
                return true
            }
        }
        return false
    }

    fun seekToCurrent() {
        updateViews(true)
        replayCallback?.onSeek(seekPercent)
    }

    fun notifyListeners(progress: Int, fromUser: Boolean) {
        if (!ArrayUtils.isEmpty(listeners)) {
            for (listener in listeners) {
                listener.onProgress(progress, fromUser)
            }
        }
    }

    /**
     * With total 0, a positive pos gives Infinity, which is clamped to full, and pos 0 gives NaN,
     * which ends up as 0 pixels.
     */
    fun setTime(pos: Long, total: Long) {
        val percent = pos * 1f / total
        setProgressPercent(percent.toFloat())
    }

    fun setProgressPercent(percent: Float) {
        progressPx = progressToPixel(percent)
        updateViews(false)
    }

    /**
     * Puts the thumb's left margin at wholeMargin + progressPx - bitmapSize / 2 so the bitmap
     * centre sits at the end of the progress bar, then reports progressPx to the listeners.
     */
    fun updateViews(fromUser: Boolean) {
        progressView?.let {
            val params = it.layoutParams as LayoutParams
            params.width = progressPx + pointOffset
            params.leftMargin = wholeMargin
            it.requestLayout()
        }

        pointView?.let {
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(wholeMargin + progressPx - bitmapSize / 2, 0, 0, 0)
        }

        notifyListeners(progressPx, fromUser)
    }

    /**
     * The thumb test pairs the touch x with the vertical centre, so a press anywhere in the
     * thumb's column is taken for dragging. A point claimed by a listener is left to the child
     * under it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val centerY = height / 2
            val x = ev.x.toInt()
            if (ViewTouchUtils.isTouchInside(pointView, x, centerY)) {
                return true
            }
            if (hitListener(x, centerY)) {
                return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        viewWidth = w
        // Scales by the whole-width ratio, e.g. 400 px at width 1000 becomes 600 at 1500; the
        // first size change (oldw 0) keeps the value as it is.
        if (oldw != 0) {
            progressPx = (progressPx * 1f / oldw * w).toInt()
        }
        // Posted so the layout-param changes run after the current layout pass rather than inside
        // it.
        post { updateViews(false) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val params = pointView.layoutParams as MarginLayoutParams
        val max = viewWidth - wholeMargin * 2
        val left = params.leftMargin
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setDragPoint()
                downX = event.x
                downY = event.y
                lastX = downX
                isDragging = false
                downLeftMargin = left
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = (event.x - downX).toInt()
                // Movement since the previous event, which is reported to onDrag; dx, measured
                // from the down point, places the thumb.
                val offset = (event.x - lastX).toInt()
                if (!isDragging) {
                    isDragging = abs(dx) > 6
                }
                if (!isDragging) {
                    return true
                }
                lastX = event.x
                // 这个是 seek 过程中精灵的 margin
                var leftMargin = downLeftMargin + dx + bitmapSize / 2 - wholeMargin
                if (leftMargin > max) {
                    leftMargin = max
                } else if (leftMargin < 0) {
                    leftMargin = 0
                }
                params.setMargins(leftMargin + wholeMargin - bitmapSize / 2, 0, 0, 0)
                pointView.layoutParams = params

                val lp = progressView.layoutParams as LayoutParams
                lp.width = leftMargin + pointOffset
                lp.leftMargin = wholeMargin
                progressView.requestLayout()

                // Both values are fractions of the usable width.
                replayCallback?.onDrag(leftMargin / max.toFloat(), offset / max.toFloat())

                notifyListeners(left, true)
            }
            MotionEvent.ACTION_UP -> {
                setPoint()
                // A tap without a drag ends here, and only the normal thumb is restored.
                if (!isDragging) {
                    return true
                }
                val max = viewWidth - wholeMargin * 2
                var leftMargin = (event.x - downX).toInt() + downLeftMargin + bitmapSize / 2 - wholeMargin
                if (leftMargin > max) {
                    leftMargin = max
                } else if (leftMargin < 0) {
                    leftMargin = 0
                }

                params.setMargins(leftMargin + wholeMargin - bitmapSize / 2, 0, 0, 0)
                pointView.layoutParams = params
                // The clamped end becomes the new progress; seekToCurrent then redraws, notifies
                // listeners as user-driven and reports onSeek.
                progressPx = leftMargin
                seekToCurrent()
            }
        }
        return true
    }

    fun setDragPoint() {
        pointView?.setImageDrawable(dragPointDrawable)
    }

    fun setPoint() {
        pointView?.setImageDrawable(pointDrawable)
    }

    /**
     * Computed once from the application context. bitmapSize exceeds dotSize, so the thumb view,
     * which is sized to its bitmap, gives a larger touch area than the visible dot.
     */
    companion object {
        private val dotSize = DimenUtils.dpToPx(16, AppContextHolder.getApplication())
        private val bitmapSize = DimenUtils.dpToPx(51, AppContextHolder.getApplication())
        private val marginSize = DimenUtils.dpToPx(28, AppContextHolder.getApplication())
    }

    /**
     * Runs after the property initializers, so the progress bar starts pointOffset (5) px wide.
     * Children are added track, then progress, then thumb, so the thumb draws on top, and
     * createDrawables comes last because it needs pointView to exist.
     */
    init {
        trackView = View(context)
        val trackParams = LayoutParams(LayoutParams.MATCH_PARENT, stripHeight)
        trackParams.addRule(CENTER_VERTICAL)
        val background = GradientDrawable()
        background.cornerRadius = DimenUtils.dpToPx(2, context).toFloat()
        background.setColor(ContextCompat.getColor(context, R.color.conanlive_color_33FFFFFF))
        trackView.background = background
        trackView.layoutParams = trackParams

        progressView = View(context)
        val progressParams = LayoutParams(progressPx + pointOffset, stripHeight)
        progressParams.addRule(CENTER_VERTICAL)
        val pBackground = GradientDrawable()
        pBackground.cornerRadius = DimenUtils.dpToPx(2, context).toFloat()
        pBackground.setColor(ThemeAttributeUtils.getColorAttr(context, R.attr.theme_primary1_color))
        progressView.background = pBackground
        progressView.layoutParams = progressParams

        addView(trackView)
        addView(progressView)

        pointView = AppCompatImageView(context)
        val pointParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        pointParams.addRule(CENTER_VERTICAL)
        pointView.layoutParams = pointParams
        pointView.scaleType = ImageView.ScaleType.MATRIX

        // 首次布局后为轨道和进度条设置左右边距
        pointView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                val margin = wholeMargin
                trackParams.leftMargin = margin
                trackParams.rightMargin = margin
                progressParams.leftMargin = margin
                pointView.removeOnLayoutChangeListener(this)
            }
        })


        addView(pointView)
        createDrawables()
    }
}
