/*
 * Draws one full-viewport quad that samples an external OES texture, an RGB texture or three YUV
 * planes, with optional horizontal mirroring. The RGB and YUV shaders can also apply a circular
 * mask. Each fragment shader string gets one compiled program, built on first use and cached by
 * reference identity. Later calls reuse that program and re-upload the per-draw state: attributes,
 * matrices and mask values. The MVP matrix is held by reference and shared by every draw. release
 * deletes all cached programs, so the next draw rebuilds them.
 */
package org.webrtc;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.util.IdentityHashMap;
import java.util.Map;

public class GlRectDrawer implements RendererCommon.GlDrawer {

    /**
     * These are the clip-space corners in triangle-strip order: bottom-left, bottom-right,
     * top-left, top-right. Together they cover the whole viewport.
     */
    private static final FloatBuffer FULL_RECTANGLE_BUF = GlUtil.createFloatBuffer(new float[] {
            -1.0F, -1.0F,
            1.0F, -1.0F,
            -1.0F, 1.0F,
            1.0F, 1.0F
    });

    /**
     * These texture coordinates pair one to one with the vertex order above, so (0,0) lands on the
     * bottom-left corner.
     */
    private static final FloatBuffer FULL_RECTANGLE_TEX_BUF = GlUtil.createFloatBuffer(new float[] {
            0.0F, 0.0F,
            1.0F, 0.0F,
            0.0F, 1.0F,
            1.0F, 1.0F
    });

    /**
     * The u coordinates are swapped relative to the normal buffer, so the texture is flipped left
     * to right.
     */
    private static final FloatBuffer FULL_RECTANGLE_MIRRORED_TEX_BUF = GlUtil.createFloatBuffer(new float[] {
            1.0F, 0.0F,
            0.0F, 0.0F,
            1.0F, 1.0F,
            0.0F, 1.0F
    });

    /**
     * The position is mvpMatrix times in_pos. The texture coordinate is texMatrix times in_tc, and
     * its xy is passed to the fragment shader.
     */
    private static final String VERTEX_SHADER_STRING = "varying vec2 interp_tc;\nattribute vec4 in_pos;\nattribute vec4 in_tc;\n\nuniform mat4 texMatrix;\nuniform mat4 mvpMatrix;\n\nvoid main() {\n    gl_Position = mvpMatrix*in_pos;\n    interp_tc = (texMatrix * in_tc).xy;\n}\n";
    /**
     * Reads each plane from the red channel and centres chroma by subtracting 0.5 before
     * converting to RGB. With circle set, pos is normalised by geometry and the longer axis is
     * stretched, so distances are measured in units of the shorter side. For example, with a
     * 200x100 viewport, center (0.5,0.5) and fragment (150,50), pos becomes (1.0,0.5), so dist is
     * 0.5 and the fragment is kept when radius is 0.5. Fragments beyond radius become transparent
     * black.
     */
    private static final String YUV_FRAGMENT_SHADER_STRING = "precision mediump float;\nvarying vec2 interp_tc;\n\nuniform sampler2D y_tex;\nuniform sampler2D u_tex;\nuniform sampler2D v_tex;\nuniform vec2 geometry;\nuniform int circle;\nuniform vec2 center;\nuniform float radius;\n\nvoid main() {\n  float y = texture2D(y_tex, interp_tc).r;\n  float u = texture2D(u_tex, interp_tc).r - 0.5;\n  float v = texture2D(v_tex, interp_tc).r - 0.5;\n  vec4 outColor = vec4(y + 1.403 * v,\n                       y - 0.344 * u - 0.714 * v,\n                       y + 1.77 * u, 1);\n  if (circle != 0) {\n    vec2 pos = gl_FragCoord.xy / geometry;\n    if (geometry.y < geometry.x) {\n      pos.x = (pos.x - center.x) * geometry.x / geometry.y + center.x;\n    } else {\n      pos.y = (pos.y - center.y) * geometry.y / geometry.x + center.y;\n    }\n    float dist = distance(pos, center);\n    if (dist > radius) {\n      outColor = vec4(0.0, 0.0, 0.0, 0.0);\n    }\n  }\n  gl_FragColor = outColor;\n}\n";
    /**
     * Uses the same layout and circle mask as the shader above, but subtracts an offset from luma
     * and scales it by 1.164 with different chroma coefficients.
     */
    private static final String YUV_709_FRAGMENT_SHADER_STRING = "precision mediump float;\nvarying vec2 interp_tc;\n\nuniform sampler2D y_tex;\nuniform sampler2D u_tex;\nuniform sampler2D v_tex;\nuniform vec2 geometry;\nuniform int circle;\nuniform vec2 center;\nuniform float radius;\n\nvoid main() {\n  float y = texture2D(y_tex, interp_tc).r - 0.0627;\n  float u = texture2D(u_tex, interp_tc).r - 0.5;\n  float v = texture2D(v_tex, interp_tc).r - 0.5;\n  vec4 outColor = vec4(1.164 * y + 1.793 * v,\n                       1.164 * y - 0.213 * u - 0.533 * v,\n                       1.164 * y + 2.112 * u, 1);\n  if (circle != 0) {\n    vec2 pos = gl_FragCoord.xy / geometry;\n    if (geometry.y < geometry.x) {\n      pos.x = (pos.x - center.x) * geometry.x / geometry.y + center.x;\n    } else {\n      pos.y = (pos.y - center.y) * geometry.y / geometry.x + center.y;\n    }\n    float dist = distance(pos, center);\n    if (dist > radius) {\n      outColor = vec4(0.0, 0.0, 0.0, 0.0);\n    }\n  }\n  gl_FragColor = outColor;\n}\n";
    /**
     * Passes the sampled RGBA colour through, with the same circle mask as the YUV shaders.
     */
    private static final String RGB_FRAGMENT_SHADER_STRING = "precision mediump float;\nvarying vec2 interp_tc;\n\nuniform sampler2D rgb_tex;\nuniform vec2 geometry;\nuniform int circle;\nuniform vec2 center;\nuniform float radius;\n\nvoid main() {\n  vec4 outColor = texture2D(rgb_tex, interp_tc);\n  if (circle != 0) {\n    vec2 pos = gl_FragCoord.xy / geometry;\n    if (geometry.y < geometry.x) {\n      pos.x = (pos.x - center.x) * geometry.x / geometry.y + center.x;\n    } else {\n      pos.y = (pos.y - center.y) * geometry.y / geometry.x + center.y;\n    }\n    float dist = distance(pos, center);\n    if (dist > radius) {\n      outColor = vec4(0.0, 0.0, 0.0, 0.0);\n    }\n  }\n  gl_FragColor = outColor;\n}\n";
    /**
     * This shader declares no geometry, circle, center or radius uniforms, so the mask arguments
     * have no effect on OES draws.
     */
    private static final String OES_FRAGMENT_SHADER_STRING = "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 interp_tc;\n\nuniform samplerExternalOES oes_tex;\n\nvoid main() {\n  gl_FragColor = texture2D(oes_tex, interp_tc);\n}\n";
    /**
     * Keys are compared by reference. The equal literals in the draw methods and these constants
     * are the same interned String object, so repeated draws find the cached program.
     */
    private final Map<String, GlRectDrawer.Shader> shaders = new IdentityHashMap();
    /**
     * Only useYuv709() changes this flag, and it only sets it to true.
     */
    private boolean useYuv709 = false;

    /**
     * Sixteen floats holding a 4x4 matrix, uploaded with transpose false. The field holds the
     * caller's array itself, not a copy.
     */
    private float[] mMvpMatrix;

    /**
     * The identity matrix leaves in_pos unchanged, so the quad fills the viewport until
     * setMvpMatrix is called.
     */
    public GlRectDrawer() {
        this.mMvpMatrix = new float[16];
        Matrix.setIdentityM(this.mMvpMatrix, 0);
    }

    /**
     * The viewport maps the -1..1 quad onto this pixel rectangle. The program, attributes and
     * textures must already be set up by prepareShader and the caller.
     */
    private void drawRectangle(int x, int y, int width, int height) {
        GLES20.glViewport(x, y, width, height);
        // Four vertices give the two triangles of the rectangle.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Sampler uniforms are written only when a program is first built. Geometry, circle, center
     * and radius (for shaders that declare them), texMatrix and the MVP matrix are written on
     * every call.
     */
    private void prepareShader(String fragmentShader, float[] texMatrix, boolean circle, boolean mirror, int viewWidth, int viewHeight, float centerX, float centerY, float radius) {
        GlRectDrawer.Shader shader;
        // A cache hit skips compilation and the one-time sampler setup below.
        if(this.shaders.containsKey(fragmentShader)) {
            shader = this.shaders.get(fragmentShader);
        } else {
            shader = new GlRectDrawer.Shader(fragmentShader);
            this.shaders.put(fragmentShader, shader);
            // glUniform calls affect the program in use, so the new program is bound before its
            // samplers are set.
            shader.glShader.useProgram();
            // shaders are told apart by reference, callers pass the interned literals
            if(fragmentShader != "precision mediump float;\nvarying vec2 interp_tc;\n\nuniform sampler2D y_tex;\nuniform sampler2D u_tex;\nuniform sampler2D v_tex;\nuniform vec2 geometry;\nuniform int circle;\nuniform vec2 center;\nuniform float radius;\n\nvoid main() {\n  float y = texture2D(y_tex, interp_tc).r;\n  float u = texture2D(u_tex, interp_tc).r - 0.5;\n  float v = texture2D(v_tex, interp_tc).r - 0.5;\n  vec4 outColor = vec4(y + 1.403 * v,\n                       y - 0.344 * u - 0.714 * v,\n                       y + 1.77 * u, 1);\n  if (circle != 0) {\n    vec2 pos = gl_FragCoord.xy / geometry;\n    if (geometry.y < geometry.x) {\n      pos.x = (pos.x - center.x) * geometry.x / geometry.y + center.x;\n    } else {\n      pos.y = (pos.y - center.y) * geometry.y / geometry.x + center.y;\n    }\n    float dist = distance(pos, center);\n    if (dist > radius) {\n      outColor = vec4(0.0, 0.0, 0.0, 0.0);\n    }\n  }\n  gl_FragColor = outColor;\n}\n" && fragmentShader != "precision mediump float;\nvarying vec2 interp_tc;\n\nuniform sampler2D y_tex;\nuniform sampler2D u_tex;\nuniform sampler2D v_tex;\nuniform vec2 geometry;\nuniform int circle;\nuniform vec2 center;\nuniform float radius;\n\nvoid main() {\n  float y = texture2D(y_tex, interp_tc).r - 0.0627;\n  float u = texture2D(u_tex, interp_tc).r - 0.5;\n  float v = texture2D(v_tex, interp_tc).r - 0.5;\n  vec4 outColor = vec4(1.164 * y + 1.793 * v,\n                       1.164 * y - 0.213 * u - 0.533 * v,\n                       1.164 * y + 2.112 * u, 1);\n  if (circle != 0) {\n    vec2 pos = gl_FragCoord.xy / geometry;\n    if (geometry.y < geometry.x) {\n      pos.x = (pos.x - center.x) * geometry.x / geometry.y + center.x;\n    } else {\n      pos.y = (pos.y - center.y) * geometry.y / geometry.x + center.y;\n    }\n    float dist = distance(pos, center);\n    if (dist > radius) {\n      outColor = vec4(0.0, 0.0, 0.0, 0.0);\n    }\n  }\n  gl_FragColor = outColor;\n}\n") {
                // This non-YUV branch sets up RGB here; any other shader must be the OES reference
                // or construction fails.
                if(fragmentShader == "precision mediump float;\nvarying vec2 interp_tc;\n\nuniform sampler2D rgb_tex;\nuniform vec2 geometry;\nuniform int circle;\nuniform vec2 center;\nuniform float radius;\n\nvoid main() {\n  vec4 outColor = texture2D(rgb_tex, interp_tc);\n  if (circle != 0) {\n    vec2 pos = gl_FragCoord.xy / geometry;\n    if (geometry.y < geometry.x) {\n      pos.x = (pos.x - center.x) * geometry.x / geometry.y + center.x;\n    } else {\n      pos.y = (pos.y - center.y) * geometry.y / geometry.x + center.y;\n    }\n    float dist = distance(pos, center);\n    if (dist > radius) {\n      outColor = vec4(0.0, 0.0, 0.0, 0.0);\n    }\n  }\n  gl_FragColor = outColor;\n}\n") {
                    // Sampler unit 0 matches the glActiveTexture(GL_TEXTURE0) call in drawRgb.
                    GLES20.glUniform1i(shader.glShader.getUniformLocation("rgb_tex"), 0);
                    GLES20.glUniform2f(shader.glShader.getUniformLocation("geometry"), (float)viewWidth, (float)viewHeight);
                    GLES20.glUniform1i(shader.glShader.getUniformLocation("circle"), circle?1:0);
                    GLES20.glUniform2f(shader.glShader.getUniformLocation("center"), centerX, centerY);
                    GLES20.glUniform1f(shader.glShader.getUniformLocation("radius"), radius);
                } else {
                    // A string that is not one of the four literal references throws, even if its
                    // text is equal to one of them.
                    if(fragmentShader != "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 interp_tc;\n\nuniform samplerExternalOES oes_tex;\n\nvoid main() {\n  gl_FragColor = texture2D(oes_tex, interp_tc);\n}\n") {
                        throw new IllegalStateException("Unknown fragment shader: " + fragmentShader);
                    }

                    // The OES sampler also uses unit 0, matching drawOes.
                    GLES20.glUniform1i(shader.glShader.getUniformLocation("oes_tex"), 0);
                }
            } else {
                // Y, U and V are read from units 0, 1 and 2, which drawYuv binds from
                // yuvTextures[0..2].
                GLES20.glUniform1i(shader.glShader.getUniformLocation("y_tex"), 0);
                GLES20.glUniform1i(shader.glShader.getUniformLocation("u_tex"), 1);
                GLES20.glUniform1i(shader.glShader.getUniformLocation("v_tex"), 2);
                GLES20.glUniform2f(shader.glShader.getUniformLocation("geometry"), (float)viewWidth, (float)viewHeight);
                GLES20.glUniform1i(shader.glShader.getUniformLocation("circle"), circle?1:0);
                GLES20.glUniform2f(shader.glShader.getUniformLocation("center"), centerX, centerY);
                GLES20.glUniform1f(shader.glShader.getUniformLocation("radius"), radius);
            }

            // Checks for a GL error raised while compiling or setting the initial uniform values.
            GlUtil.checkNoGLES2Error("Initialize fragment shader uniform values.");
            shader.glShader.setVertexAttribArray("in_pos", 2, FULL_RECTANGLE_BUF);
            shader.glShader.setVertexAttribArray("in_tc", 2, mirror?FULL_RECTANGLE_MIRRORED_TEX_BUF:FULL_RECTANGLE_TEX_BUF);
        }

        // Bound on every call because a different program may have been current since the last
        // draw.
        shader.glShader.useProgram();
        // The attributes are re-bound on every call because mirror is not part of the cache key.
        // Without this, a cached program would keep the texture buffer chosen when it was first
        // built.
        shader.glShader.setVertexAttribArray("in_pos", 2, FULL_RECTANGLE_BUF);
        shader.glShader.setVertexAttribArray("in_tc", 2, mirror?FULL_RECTANGLE_MIRRORED_TEX_BUF:FULL_RECTANGLE_TEX_BUF);
        // The texture matrix is uploaded on every draw, so the caller can change it for each
        // frame.
        GLES20.glUniformMatrix4fv(shader.texMatrixLocation, 1, false, texMatrix, 0);
        GLES20.glUniformMatrix4fv(shader.mvpMatrixLocation, 1, false, this.mMvpMatrix, 0);
        // This is a reference check against the constant: every shader except OES takes viewport
        // size and mask values on each call.
        if(fragmentShader != OES_FRAGMENT_SHADER_STRING) {
            GLES20.glUniform2f(shader.glShader.getUniformLocation("geometry"), (float)viewWidth, (float)viewHeight);
            GLES20.glUniform1i(shader.glShader.getUniformLocation("circle"), circle?1:0);
            GLES20.glUniform2f(shader.glShader.getUniformLocation("center"), centerX, centerY);
            GLES20.glUniform1f(shader.glShader.getUniformLocation("radius"), radius);
        }
    }

    @Override
    public void drawOes(int oesTextureId, float[] texMatrix, int frameWidth, int frameHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight, boolean circle, boolean mirror, float centerX, float centerY, float radius) {
        this.prepareShader("#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 interp_tc;\n\nuniform samplerExternalOES oes_tex;\n\nvoid main() {\n  gl_FragColor = texture2D(oes_tex, interp_tc);\n}\n", texMatrix, circle, mirror, viewportWidth, viewportHeight, centerX, centerY, radius);
        // Binds to unit 0 to match the oes_tex sampler, then unbinds after drawing so the external
        // texture is not left bound.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureId);
        this.drawRectangle(viewportX, viewportY, viewportWidth, viewportHeight);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    @Override
    public void drawRgb(int textureId, float[] texMatrix, int frameWidth, int frameHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight, boolean circle, boolean mirror, float centerX, float centerY, float radius) {
        this.prepareShader("precision mediump float;\nvarying vec2 interp_tc;\n\nuniform sampler2D rgb_tex;\nuniform vec2 geometry;\nuniform int circle;\nuniform vec2 center;\nuniform float radius;\n\nvoid main() {\n  vec4 outColor = texture2D(rgb_tex, interp_tc);\n  if (circle != 0) {\n    vec2 pos = gl_FragCoord.xy / geometry;\n    if (geometry.y < geometry.x) {\n      pos.x = (pos.x - center.x) * geometry.x / geometry.y + center.x;\n    } else {\n      pos.y = (pos.y - center.y) * geometry.y / geometry.x + center.y;\n    }\n    float dist = distance(pos, center);\n    if (dist > radius) {\n      outColor = vec4(0.0, 0.0, 0.0, 0.0);\n    }\n  }\n  gl_FragColor = outColor;\n}\n", texMatrix, circle, mirror, viewportWidth, viewportHeight, centerX, centerY, radius);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        this.drawRectangle(viewportX, viewportY, viewportWidth, viewportHeight);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public void drawYuv(int[] yuvTextures, float[] texMatrix, int frameWidth, int frameHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight, boolean circle, boolean mirror, float centerX, float centerY, float radius) {
        // The flag only chooses which of two cached programs is used; both can exist in the cache
        // at once.
        if(!this.useYuv709) {
            this.prepareShader("precision mediump float;\nvarying vec2 interp_tc;\n\nuniform sampler2D y_tex;\nuniform sampler2D u_tex;\nuniform sampler2D v_tex;\nuniform vec2 geometry;\nuniform int circle;\nuniform vec2 center;\nuniform float radius;\n\nvoid main() {\n  float y = texture2D(y_tex, interp_tc).r;\n  float u = texture2D(u_tex, interp_tc).r - 0.5;\n  float v = texture2D(v_tex, interp_tc).r - 0.5;\n  vec4 outColor = vec4(y + 1.403 * v,\n                       y - 0.344 * u - 0.714 * v,\n                       y + 1.77 * u, 1);\n  if (circle != 0) {\n    vec2 pos = gl_FragCoord.xy / geometry;\n    if (geometry.y < geometry.x) {\n      pos.x = (pos.x - center.x) * geometry.x / geometry.y + center.x;\n    } else {\n      pos.y = (pos.y - center.y) * geometry.y / geometry.x + center.y;\n    }\n    float dist = distance(pos, center);\n    if (dist > radius) {\n      outColor = vec4(0.0, 0.0, 0.0, 0.0);\n    }\n  }\n  gl_FragColor = outColor;\n}\n", texMatrix, circle, mirror, viewportWidth, viewportHeight, centerX, centerY, radius);
        } else {
            this.prepareShader("precision mediump float;\nvarying vec2 interp_tc;\n\nuniform sampler2D y_tex;\nuniform sampler2D u_tex;\nuniform sampler2D v_tex;\nuniform vec2 geometry;\nuniform int circle;\nuniform vec2 center;\nuniform float radius;\n\nvoid main() {\n  float y = texture2D(y_tex, interp_tc).r - 0.0627;\n  float u = texture2D(u_tex, interp_tc).r - 0.5;\n  float v = texture2D(v_tex, interp_tc).r - 0.5;\n  vec4 outColor = vec4(1.164 * y + 1.793 * v,\n                       1.164 * y - 0.213 * u - 0.533 * v,\n                       1.164 * y + 2.112 * u, 1);\n  if (circle != 0) {\n    vec2 pos = gl_FragCoord.xy / geometry;\n    if (geometry.y < geometry.x) {\n      pos.x = (pos.x - center.x) * geometry.x / geometry.y + center.x;\n    } else {\n      pos.y = (pos.y - center.y) * geometry.y / geometry.x + center.y;\n    }\n    float dist = distance(pos, center);\n    if (dist > radius) {\n      outColor = vec4(0.0, 0.0, 0.0, 0.0);\n    }\n  }\n  gl_FragColor = outColor;\n}\n", texMatrix, circle, mirror, viewportWidth, viewportHeight, centerX, centerY, radius);
        }

        // yuvTextures must hold at least three ids, in Y, U, V order. A shorter array throws when
        // the loop reaches a missing index.
        for(int i = 0; i < 3; ++i) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, yuvTextures[i]);
        }

        this.drawRectangle(viewportX, viewportY, viewportWidth, viewportHeight);

        // All three units are unbound afterwards, which leaves GL_TEXTURE2 as the active unit.
        for(int i = 0; i < 3; ++i) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }

    }

    @Override
    public void release() {
        // Deletes each program's GL objects. The calls act on the current GL context, so they
        // belong on the thread that drew with these programs.
        for (GlRectDrawer.Shader shader : this.shaders.values()) {
            shader.glShader.release();
        }

        // Clearing the cache makes the next draw compile a fresh program instead of reusing a
        // deleted one.
        this.shaders.clear();
    }

    @Override
    public float[] getMvpMatrix() {
        // Returns the live array, so writes to it change every later draw.
        return this.mMvpMatrix;
    }

    @Override
    public void setMvpMatrix(float[] mvpMatrix) {
        // Stores the caller's array without copying; later draws read whatever it holds at that
        // time.
        this.mMvpMatrix = mvpMatrix;
    }

    @Override
    public void useYuv709() {
        // A one-way switch to the second YUV shader. The earlier YUV program, if built, stays
        // cached until release.
        this.useYuv709 = true;
    }

    /**
     * Pairs a program linked from the shared vertex shader and one fragment shader with the
     * locations of its two matrix uniforms.
     */
    public static class Shader {
        public final GlShader glShader;
        public final int texMatrixLocation;
        public final int mvpMatrixLocation;

        public Shader(String fragmentShader) {
            this.glShader = new GlShader("varying vec2 interp_tc;\nattribute vec4 in_pos;\nattribute vec4 in_tc;\n\nuniform mat4 texMatrix;\nuniform mat4 mvpMatrix;\n\nvoid main() {\n    gl_Position = mvpMatrix*in_pos;\n    interp_tc = (texMatrix * in_tc).xy;\n}\n", fragmentShader);
            // The matrix locations are looked up once here, while the other uniforms are looked up
            // by name on every call.
            this.texMatrixLocation = this.glShader.getUniformLocation("texMatrix");
            this.mvpMatrixLocation = this.glShader.getUniformLocation("mvpMatrix");
        }
    }
}
