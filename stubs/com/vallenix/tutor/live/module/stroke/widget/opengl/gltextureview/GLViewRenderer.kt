// Stand-in for the GLTextureView library's renderer callback (declared nowhere in the first commit):
// what the view calls on its GL thread.
package com.vallenix.tutor.live.module.stroke.widget.opengl.gltextureview

interface GLViewRenderer {
    /** Once the GL surface exists. */
    fun initGl()

    /** When the surface gets a size (and again when it changes). */
    fun resize(width: Int, height: Int)

    /** One frame. */
    fun drawAll()
}
