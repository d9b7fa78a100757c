/*
 * Draws round, soft-edged GL point sprites in one uniform color. The vertex shader reads each
 * point as x, y, size and distance. The 4x4 matrix appears as sixteen %f placeholders in the
 * shader text. The fragment shader fades alpha from the sprite centre toward its edge and
 * multiplies in a distance fade. onInit binds both attributes and the color uniform to the
 * compiled program. drawPoints then sets program, data, fade range and color before drawing,
 * posting the GL calls to GlThread in that order.
 */
package unnamed

import android.opengl.GLES20

/**
 * Edge softness follows size: alpha is (1 - 2*dist) * size / 4, so it reaches full opacity 2
 * pixels inside the rim whatever the size. The distance fade is smoothstep, for example start 10,
 * end 20 and distance 15 give 0.5.
 */
public class PointSpriteRenderer : GlRenderer(
            """
            attribute vec4 aPoint; // (x, y, size, distance)
            attribute vec2 aDistance; // (fading_start, fading_end)
            varying float vBlur;
            varying float vAlpha;
            void main() {
              mat4 matrix = mat4(%f, %f, %f, %f,
                                 %f, %f, %f, %f,
                                 %f, %f, %f, %f,
                                 %f, %f, %f, %f);
              vec4 pos = vec4(aPoint.xy, 0.0, 1.0);
              gl_Position = matrix * pos;
              gl_PointSize = aPoint.z;
              vBlur = 4.0 / aPoint.z;
              if (aPoint.w > aDistance.y) {
                vAlpha = 1.0;
              } else {
                vAlpha = smoothstep(aDistance.x, aDistance.y, aPoint.w);
              }
            }
            """,
            """
            precision mediump float;
            uniform vec4 uColor;
            varying float vBlur;
            varying float vAlpha;
            void main() {
              float dist = distance(gl_PointCoord, vec2(0.5, 0.5));
              float alpha = (1.0 - 2.0 * dist) / vBlur;
              alpha = max(0.0, min(1.0, alpha));
              alpha = smoothstep(0.0, 1.0, alpha);
              alpha = alpha * vAlpha;
              gl_FragColor = vec4(uColor.rgb, alpha);
            }
            """
) {

    /**
     * Four floats per vertex, matching the x, y, size, distance layout of aPoint.
     */
    public val pointAttribute: GlAttribute = GlAttribute("aPoint", 4, GLES20.GL_FLOAT)
    /**
     * Set through glVertexAttrib2f as a constant, so every point in one draw shares the same fade
     * range.
     */
    public val distanceAttribute: GlAttribute = GlAttribute("aDistance", 2, GLES20.GL_FLOAT)
    public val colorUniform: ShaderUniform = ShaderUniform("uColor")

    override fun onInit() {
        listOf<GlBindable>(pointAttribute, distanceAttribute, colorUniform).forEach {
            it.setProgram(program.program)
        }
    }

    public fun drawPoints(
        points: GlFloatBuffer,
        color: GlColor,
        fadingStart: Float,
        fadingEnd: Float,
        offset: Int,
        count: Int
    ) {
        // Returns without drawing unless count is a multiple of 4, for example 12 passes but 10
        // does not.
        if(points.count % 4 != 0) {
            return
        }
        GlThread.post { GLES20.glUseProgram(program.program) }
        pointAttribute.setData(points)
        GlThread.post { GLES20.glVertexAttrib2f(distanceAttribute.location, fadingStart, fadingEnd) }
        GlThread.post { GLES20.glUniform4fv(colorUniform.location, 1, color.toFloatArray(), 0) }
        pointAttribute.enable()
        // Draws count - offset vertices starting at offset, so count acts as an end index: offset
        // 2 and count 10 draw 8 points.
        GlThread.post { GLES20.glDrawArrays(GLES20.GL_POINTS, offset, count - offset) }
        pointAttribute.disable()
    }

    public companion object
}
