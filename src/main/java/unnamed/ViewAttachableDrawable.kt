/*
 * Icon drawable that runs animation processors around each draw and can redraw itself every
 * animation frame while bound to an attached view. attachTo returns a ViewBinder that tracks
 * window attachment. On attach, the binder posts an InvalidateRunnable that invalidates the
 * drawable and reposts itself each frame until the binder detaches, the view is collected or the
 * window detaches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.res.Resources
import android.graphics.Canvas
import android.view.View
import androidx.core.view.ViewCompat
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.animation.IconicsAnimationProcessor
import java.lang.ref.WeakReference

/**
 * [IconicsAnimationProcessor] 捆绑在一起的 [IconicsDrawable]，绑定一个 窗口附着状态监听器
 */
open class ViewAttachableDrawable(res: Resources, theme: Resources.Theme?) :
    IconicsDrawable(res, theme) {
        /**
         * 已添加的动画
         */
    val processors = ArrayList<IconicsAnimationProcessor>()

    /**
     * 绑定到指定 View 中
     */
    fun attachTo(view: View): ViewBinder {
        // Each call makes a fresh binder, and earlier binders stay active until they are detached
        // themselves.
        return ViewBinder().apply {
            attach(view, this@ViewAttachableDrawable)
        }
    }

    private class InvalidateRunnable(
        private val binder: ViewBinder,
        private val view: View
    ) : Runnable {
        override fun run() {
            // If any of these checks fails, the per-frame chain ends, because the runnable does
            // not repost itself.
            if (binder.attached && binder.viewRef?.get() != null) {
                binder.drawable?.let {
                    view.invalidateDrawable(it)
                    ViewCompat.postOnAnimation(view, this)
                }
            }
        }
    }

    class ViewBinder {
        /**
         * Weak, so that the binder does not keep the view alive.
         */
        internal var viewRef: WeakReference<View>? = null
        internal var drawable: ViewAttachableDrawable? = null
        internal var attached = false

        private val attachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                attached = true
                ViewCompat.postOnAnimation(v, InvalidateRunnable(this@ViewBinder, v))
            }

            override fun onViewDetachedFromWindow(v: View) {
                attached = false
            }
        }

        fun attach(view: View, drawable: ViewAttachableDrawable) {
            // Removes the listener from any previously bound view before rebinding.
            detach()
            viewRef = WeakReference(view)
            this.drawable = drawable

            // The listener fires only on later attachment changes, so a view that is already
            // attached is started here by hand.
            if (ViewCompat.isAttachedToWindow(view)) {
                attachListener.onViewAttachedToWindow(view)
            }
            view.addOnAttachStateChangeListener(attachListener)
        }

        fun detach() {
            drawable = null
            viewRef?.let {
                it.get()?.removeOnAttachStateChangeListener(attachListener)
                it.clear()
            }
            viewRef = null
            attached = false
        }
    }

    override fun draw(canvas: Canvas) {
        val base: IconicsDrawable = this
        processors.forEach { processor ->
            processor.processPreDraw(canvas, base.iconBrush, base.contourBrush, base.backgroundBrush, base.backgroundContourBrush)
        }
        super.draw(canvas)
        // Post-draw runs in reverse order. With processors A then B, the order is preA, preB,
        // draw, postB, postA.
        processors.reversed().forEach { processor ->
            processor.processPostDraw(canvas)
        }
    }

    /**
     * 添加动画
     */
    fun addProcessor(processor: IconicsAnimationProcessor): ViewAttachableDrawable {
        // Gives the processor a back-reference to this drawable.
        processor.drawable = this
        processors.add(processor)
        return this
    }

    /**
     * 添加多重动画
     */
    fun addProcessors(vararg processors: IconicsAnimationProcessor): ViewAttachableDrawable {
        if (processors.isEmpty()) return this
        processors.forEach {
            addProcessor(it)
        }
        return this
    }
}
