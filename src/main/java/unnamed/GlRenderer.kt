/*
 * Subclasses supply the shader sources and onInit; callers call setSize when the view size changes
 * and read program before drawing.
 */
package unnamed

import java.util.Locale

/**
 * A GL program for points given in view pixels. The vertex shader's 16 %f placeholders take the
 * 4x4 matrix (column order) that maps pixels (origin top left, y down) to clip space for the size
 * last given to [setSize]; the program is (re)built on the GL thread when it is first used after
 * that, and [onInit] then looks up its variables.
 */
abstract class GlRenderer(
    private val vertexShaderSource: String,
    private val fragmentShaderSource: String,
) {
    private val shaderProgram = ShaderProgram()
    /**
     * Width and height start at 1 so the matrix stays finite before setSize runs.
     */
    private var width = 1f
    private var height = 1f
    private var dirty = true

    /** The linked program, built first if the size changed or it was released. */
    val program: ShaderProgram
        get() {
            if (dirty || shaderProgram.program == 0) {
                dirty = false
                shaderProgram.load(vertexShader(), fragmentShaderSource)
                // Runs after every load because a new program needs its locations looked up again.
                onInit()
            }
            return shaderProgram
        }

    /** Looks up the program's attributes and uniforms once it is linked. */
    protected abstract fun onInit()

    fun setSize(width: Float, height: Float) {
        this.width = width
        this.height = height
        dirty = true
    }

    /** Frees the program (on the GL thread); the next use builds it again. */
    fun release() {
        shaderProgram.release()
        dirty = true
    }

    private fun vertexShader(): String {
        // For 1080 x 1920, pixel (540, 960) gives x = 540 * 2 / 1080 - 1 = 0 and y = -960 * 2 /
        // 1920 + 1 = 0, the centre; (0, 0) maps to (-1, 1), the top left.
        val matrix = arrayOf<Any>(
            2f / width, 0f, 0f, 0f,
            0f, -2f / height, 0f, 0f,
            0f, 0f, 1f, 0f,
            -1f, 1f, 0f, 1f,
        )
        // Locale.US keeps the decimal point a dot, which GLSL needs; a locale using a comma would
        // break the shader source.
        return String.format(Locale.US, vertexShaderSource, *matrix)
    }
}
