/*
 * Renders handwriting on a transparent TextureView with OpenGL: committed strokes, one live stroke
 * and one lasso. Stored memo units and real-time callbacks become StrokeSession objects whose
 * normalized points are mapped to pixels. drawAll has each session draw itself with the view as
 * canvas, so sessions can call back into drawPoint or drawFadingPoints. The strokes list,
 * currentStroke and finishedStroke are the shared state. Their GL resources are released through
 * queueEvent, either one at a time or all together when the surface is destroyed.
 */
package com.vallenix.tutor.live.module.stroke.widget.opengl

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.util.AttributeSet
import android.util.LongSparseArray
import android.view.TextureView

import com.vallenix.tutor.live.module.stroke.widget.opengl.gltextureview.GLTextureView
import com.vallenix.tutor.live.module.stroke.widget.opengl.gltextureview.GLViewRenderer
import com.vallenix.tutor.live.module.stroke.widget.strokepad.OnStrokePadSizeChangedListener

import kotlin.jvm.JvmOverloads

import unnamed.AppContextHolder
import unnamed.GlColor
import unnamed.HandwritingStrokePad
import unnamed.DefaultStrokeMemo
import unnamed.DimenUtils
import unnamed.GlRequirementError
import unnamed.StrokeConfig
import unnamed.PointSpriteRenderer
import unnamed.GlPointRenderer
import unnamed.GlThread
import unnamed.GlPointBuffer
import unnamed.LassoInterface
import unnamed.GlFloatBuffer
import unnamed.StrokePoint
import com.vallenix.zebra.live.engine.conan.RealTimeStroke
import unnamed.Offset
import unnamed.StrokeSession
import unnamed.StrokeSessionFactory
import unnamed.StrokeData
import com.vallenix.zebra.live.engine.conan.RealTimeStrokeHeader
import unnamed.StrokeMemoUnit
import unnamed.GlStrokeCanvas

/**
 * 描述：opengl手写笔触画板
 */
open class GLHandwritingStrokePadView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : GLTextureView(context, attrs, defStyleAttr), GLViewRenderer, GlStrokeCanvas,
        HandwritingStrokePad {

    /**
     * Used only by drawPoint, while fadingRenderer serves drawFadingPoints; both get their size in
     * resize and are released when the surface is destroyed.
     */
    private val pointRenderer = GlPointRenderer()
    private val fadingRenderer = PointSpriteRenderer()

    /**
     * Committed strokes, drawn before currentStroke and the lasso so those two appear on top.
     */
    private val strokes = ArrayList<StrokeSession>()
    private var currentStroke: StrokeSession? = null
    private var finishedStroke: LassoInterface? = null
    private var sizeChangedListener: OnStrokePadSizeChangedListener? = null

    /**
     * Every release of a session or renderer in this view goes through here rather than running on
     * the calling thread.
     */
    private fun queueGlAction(action: () -> Unit) {
        queueEvent { action() }
    }

    private fun postOnUi(action: () -> Unit) {
        post { action() }
    }

    init {
        // The view is its own renderer, so initGl, resize and drawAll below are its render
        // callbacks; the non-opaque setting and the zero-alpha clear color let content beneath
        // show through.
        setRenderer(this)
        isOpaque = false
        surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }

            // Returning true lets the TextureView release the SurfaceTexture itself; the queued
            // action frees every session and both renderers.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                queueGlAction {
                    forEachStroke { it.release() }
                    currentStroke?.release()
                    finishedStroke?.release()

                    pointRenderer.release()
                    fadingRenderer.release()
                }
                return true
            }

            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            }
        }
    }

    /**
     * Blending uses source alpha, with an additive RGB equation and a max alpha equation, so
     * overlapping strokes keep the larger alpha instead of summing it.
     */
    override fun initGl() {
        GlThread.post {
            GLES20.glClearColor(0F, 0F, 0F, 0F)
        }

        //透明度
        GlThread.post {
            GLES20.glEnable(GLES20.GL_BLEND)
        }
        GlThread.post {
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        }
        GlThread.post {
            // 32776 = 0x8008 (GL_MAX)
            GLES20.glBlendEquationSeparate(GLES20.GL_FUNC_ADD, 32776)
        }

        //关闭不需要的性能部分
        GlThread.post { GLES20.glDisable(GLES20.GL_DEPTH_TEST) }
        GlThread.post { GLES20.glDisable(GLES20.GL_SCISSOR_TEST) }
        GlThread.post { GLES20.glDisable(GLES20.GL_STENCIL_TEST) }
    }

    override fun resize(width: Int, height: Int) {
        // Only the viewport change is posted to GlThread; the renderers are resized at once, and
        // the listener is notified later on the UI thread.
        GlThread.post { GLES20.glViewport(0, 0, width, height) }
        pointRenderer.setSize(width.toFloat(), height.toFloat())
        fadingRenderer.setSize(width.toFloat(), height.toFloat())

        postOnUi {
            sizeChangedListener?.onStrokePadSizeChanged()
        }
    }

    override fun drawAll() {
        // The clear must run first, or the previous frame would remain under the new one.
        GlThread.post { GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT) }

        //绘制已经提交的笔触列
        forEachStroke { it.draw(this) }
        //绘制未提交的笔触
        currentStroke?.draw(this)
        //绘制套索区域
        finishedStroke?.draw(this)
    }

    override fun invalidate() {
        // A plain View invalidate would not redraw the GL content, so a render is also requested.
        super.invalidate()
        requestRender()
    }

    override fun clear() {
        clearStrokes()
        invalidate()
    }

    /**
     * Only a GlFloatBuffer can be drawn. In a debug build any other type throws; in a release build
     * it is reported and the call draws nothing.
     */
    override fun drawPoint(points: GlPointBuffer, color: GlColor) {
        if (points !is GlFloatBuffer) {
            if (AppContextHolder.getInstance().isDebug()) {
                throw IllegalArgumentException("drawPoint: points must be GLKFloatBuffer")
            } else {
                StrokeConfig.getStrokeLogger().report("glRequirementMiss",
                        GlRequirementError("drawPoint: points must be GLKFloatBuffer"))
            }
            return
        }
        pointRenderer.drawPoints(points, color)
    }

    /**
     * Same type check as drawPoint; note the renderer takes the widths before the offsets, the
     * reverse of this method's parameter order.
     */
    override fun drawFadingPoints(points: GlPointBuffer, color: GlColor, fromOffset: Int, toOffset: Int, maxPointWidth: Float, minPointWidth: Float) {
        if (points !is GlFloatBuffer) {
            if (AppContextHolder.getInstance().isDebug()) {
                throw IllegalArgumentException("drawFadingPoints: points must be GLKFloatBuffer")
            } else {
                StrokeConfig.getStrokeLogger().report("glRequirementMiss",
                        GlRequirementError("drawFadingPoints: points must be GLKFloatBuffer"))
            }
            return
        }
        fadingRenderer.drawPoints(points, color, maxPointWidth, minPointWidth, fromOffset, toOffset)
    }

    override fun setStrokes(strokeList: List<StrokeMemoUnit>, relatedStrokeIdVectorMap: LongSparseArray<Offset>) {
        // The old sessions are released later on the GL thread, but the list is emptied right
        // away, so the rebuild starts from an empty list.
        clearStrokes()

        //将点转换成stream
        strokeList.forEach {
            // A strokeId with no entry in the map gives a null offset, which buildStroke treats as
            // zero; memos that fail its type check return null and are skipped.
            val stroke = buildStroke(it, relatedStrokeIdVectorMap[it.strokeId])
            if (stroke != null) {
                strokes.add(stroke)
            }
        }

        invalidate()
    }

    override fun addStroke(stroke: StrokeMemoUnit) {
        // Stored strokes added one by one never get an offset.
        val builtStroke = buildStroke(stroke, null)
        if (builtStroke == null) {
            return
        }

        strokes.add(builtStroke)
        invalidate()
    }

    override fun onStop() {
        //清理套索信息
        finishedStroke?.let {
            endStroke(it)
            finishedStroke = null
        }
    }

    override fun bindListener(stroke: StrokeData) {
        //创建套索
        val lasso = StrokeSessionFactory.createLassoSession()
        stroke.toPenPointIterable().forEach { p ->
            if (p.isInBounds) {
                lasso.addPoint(p.mapPoint())
            }
        }
        lasso.end()
        finishedStroke = lasso
        invalidate()
    }

    override fun setOnStrokePadSizeChangedListener(l: OnStrokePadSizeChangedListener?) {
        this.sizeChangedListener = l
    }

    private fun clearStrokes() {
        // The copy is needed because strokes is cleared immediately on this thread while the
        // release runs later.
        val needReleaseStrokes = ArrayList(strokes)
        queueGlAction {
            needReleaseStrokes.forEach {
                it.release()
            }
            needReleaseStrokes.clear()
        }

        strokes.clear()
    }

    // 遍历笔触列表的副本，跳过空项
    private fun forEachStroke(action: (StrokeSession) -> Unit) {
        // Iterating a copy keeps the loop safe if the list changes during an action, and the
        // nullable element type lets null entries be skipped.
        for (stroke in ArrayList<StrokeSession?>(strokes)) {
            stroke ?: continue
            action(stroke)
        }
    }

    private fun buildStroke(strokeMemoUnit: StrokeMemoUnit, offset: Offset?): StrokeSession? {
        if (strokeMemoUnit !is DefaultStrokeMemo) {
            if (AppContextHolder.getInstance().isDebug()) {
                throw IllegalArgumentException("createStroke: strokeMemoUnit must be HandwritingStrokeMemoUnit!")
            } else {
                StrokeConfig.getStrokeLogger().report("glRequirementMiss",
                        GlRequirementError("createStroke: strokeMemoUnit must be HandwritingStrokeMemoUnit!"))
            }
            return null
        }

        // 创建笔画
        val builtStroke = StrokeSessionFactory.createStrokeSession(strokeMemoUnit.penColor)

        // 绑定点source
        (strokeMemoUnit.points ?: emptyList()).forEach { point ->
            val p = point
            // Points outside the accepted range are dropped one by one; the stroke is still
            // created and ended even if none remain.
            if (p.isInBounds) {
                val mappedPoint = StrokePoint(p.x + (offset?.x ?: 0F),
                        p.y + (offset?.y ?: 0F), p.width)
                builtStroke.addPoint(mappedPoint.mapPoint())
            }
        }

        // 结束
        builtStroke.end()

        return builtStroke
    }

    private fun endStroke(stroke: StrokeSession) {
        queueGlAction {
            stroke.release()
        }
    }

    private fun StrokePoint.mapPoint(): StrokePoint {
        // x is scaled by view width and y by view height, and width goes through toPixelWidth.
        return StrokePoint(scaleX(x), scaleY(y), toPixelWidth(width))
    }

    private fun scaleX(x: Float): Float {
        return x * width.toFloat()
    }

    private fun scaleY(y: Float): Float {
        return y * height.toFloat()
    }

    /**
     * Design width is proportional to view width over 1053: on a 1053 px wide view a width of 2 is
     * passed to DimenUtils as 2, and on a 2106 px wide view as 4.
     */
    private fun toPixelWidth(designWidth: Float): Float = DimenUtils.dimen(width * (designWidth / 1053), context)

    private val StrokePoint.isInBounds: Boolean
        get() = -0.5 <= x && x <= 1.5 && -0.5 <= y && y <= 1.5

    override fun onRealTimeStrokeBegin(header: RealTimeStrokeHeader) {
        // Any unfinished live stroke is released first, so at most one live stroke exists.
        onEndCurrentStroke()

        currentStroke = when (header.strokeType) {
            0 -> {
                //手写
                StrokeSessionFactory.createStrokeSession(header.penColor)
            }
            1 -> {
                //套索
                StrokeSessionFactory.createLassoSession()
            }
            2 -> {
                //图形
                StrokeSessionFactory.createShapeSession(header.penColor, this)
            }
            else -> null
        }
    }

    override fun onRealTimeStrokeProgress(rtStroke: RealTimeStroke) {
        if (currentStroke == null) {
            return
        }

        // Live points go through the same bounds check and mapping as stored ones, but without an
        // offset.
        rtStroke.forEach { p ->
            if (p.isInBounds) {
                currentStroke?.addPoint(p.mapPoint())
            }
        }
        invalidate()
    }

    override fun onEndCurrentStroke() {
        //清理当前笔触
        currentStroke?.let {
            endStroke(it)
            currentStroke = null
        }
    }

    override fun onRealTimeStrokeEnd() {
        onEndCurrentStroke()
    }
}
