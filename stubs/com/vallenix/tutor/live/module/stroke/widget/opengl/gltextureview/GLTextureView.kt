// Stand-in for the GLTextureView library (a TextureView with its own GL thread, declared nowhere in
// the first commit). No EGL on the JVM: this keeps one render thread that runs queued events, and
// calls the renderer (initGl, resize, drawAll) only while a SurfaceTexture exists. Under Robolectric
// no surface is ever created, so nothing is drawn.
package com.vallenix.tutor.live.module.stroke.widget.opengl.gltextureview

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

open class GLTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextureView(context, attrs, defStyleAttr) {

    private val glThread: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "GLTextureView").apply { isDaemon = true }
    }
    private var renderer: GLViewRenderer? = null
    private var userListener: SurfaceTextureListener? = null

    @Volatile
    private var hasSurface = false

    private val ownListener = object : SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            hasSurface = true
            glThread.execute {
                renderer?.initGl()
                renderer?.resize(width, height)
                renderer?.drawAll()
            }
            userListener?.onSurfaceTextureAvailable(surface, width, height)
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            glThread.execute { renderer?.resize(width, height) }
            userListener?.onSurfaceTextureSizeChanged(surface, width, height)
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            hasSurface = false
            return userListener?.onSurfaceTextureDestroyed(surface) ?: true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            userListener?.onSurfaceTextureUpdated(surface)
        }
    }

    init {
        super.setSurfaceTextureListener(ownListener)
    }

    fun setRenderer(renderer: GLViewRenderer) {
        this.renderer = renderer
    }

    /** Runs [event] on the GL thread. */
    fun queueEvent(event: Runnable) {
        glThread.execute(event)
    }

    /** Draws a frame on the GL thread, if there is a surface. */
    fun requestRender() {
        if (!hasSurface) return
        glThread.execute {
            if (hasSurface) renderer?.drawAll()
        }
    }

    /** The view keeps its own listener; [listener] is told of the same events after it. */
    override fun setSurfaceTextureListener(listener: SurfaceTextureListener?) {
        userListener = listener
    }

    override fun getSurfaceTextureListener(): SurfaceTextureListener? = userListener
}
