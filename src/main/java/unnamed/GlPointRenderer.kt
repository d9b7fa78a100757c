package unnamed

import android.opengl.GLES20

/**
 * Point Renderer to render points with specified color & size.
 *
 * aPoint: (x, y, size, dummy) per point.
 * The 4x4 transform matrix is filled into the vertex shader's %f placeholders.
 * uColor: RGBA uniform color; its alpha is recomputed in the fragment shader.
 */
class GlPointRenderer :
    GlRenderer(
        vertexShaderSource = """
            attribute vec4 aPoint; // (x, y, size, dummy) dummy for alignment
            varying float vBlur;
            void main() {
              mat4 matrix = mat4(%f, %f, %f, %f,
                                 %f, %f, %f, %f,
                                 %f, %f, %f, %f,
                                 %f, %f, %f, %f);
              vec4 pos = vec4(aPoint.xy, 0.0, 1.0);
              gl_Position = matrix * pos;
              gl_PointSize = aPoint.z;
              vBlur = 4.0 / aPoint.z;
            }
            """,
        fragmentShaderSource = """
            precision mediump float;
            uniform vec4 uColor; // 点的颜色，alpha 会被重新计算
            varying float vBlur;
            void main() {
              float dist = distance(gl_PointCoord, vec2(0.5, 0.5));
              float alpha = (1.0 - 2.0 * dist) / vBlur;
              alpha = max(0.0, min(1.0, alpha));
              alpha = smoothstep(0.0, 1.0, alpha);
              gl_FragColor = vec4(uColor.rgb, alpha);
            }
            """
    ) {
    private val aPointAttribute = GlAttribute("aPoint", 4, GLES20.GL_FLOAT)
    private val colorUniform = ShaderUniform("uColor")

    override fun onInit() {
        listOf(aPointAttribute, colorUniform).forEach {
            // Both locations are looked up in this program once after it is linked.
            it.setProgram(program.program)
        }
    }

    fun drawPoints(points: GlFloatBuffer, color: GlColor) {
        // Four floats per point, so a buffer not divisible by 4 is skipped entirely.
        if (points.count % 4 != 0) return  // as we have (x, y, size, dummy) per point
        // Example: 12 floats give 3 points.
        val count = points.count / 4
        // GL calls must run on the GL thread, so program use, uniform upload and draw are posted
        // in that order.
        GlThread.post {
            GLES20.glUseProgram(program.program)
        }
        // Upload
        aPointAttribute.setData(points)
        // Upload uniform
        GlThread.post {
            // Only rgb is used; the fragment shader replaces alpha with a radial fade.
            GLES20.glUniform4fv(colorUniform.location, 1, color.toFloatArray(), 0)
        }
        // Render
        aPointAttribute.enable()
        GlThread.post {
            // Draws count points starting at vertex 0 from the bound aPoint buffer.
            GLES20.glDrawArrays(GLES20.GL_POINTS, 0, count)
        }
        // Disabled right after posting the draw, while the draw itself runs later on the GL
        // thread.
        aPointAttribute.disable()
    }

    companion object
}
