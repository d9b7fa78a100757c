// Stand-in for the WebRTC fork's org.webrtc.SurfaceTextureHelper (not the library): a handler thread and the
// SurfaceTexture a producer (decoder, capturer) writes into; its listener gets each picture as an engine
// Frame. On the JVM host nothing produces GL frames, so the listener is never called there.
package org.webrtc;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

import com.vallenix.engine.render.base.Frame;

public class SurfaceTextureHelper {

    public interface OnTextureFrameAvailableListener {
        /** Runs on the helper's thread; the listener takes over the frame's lock and must unLock it or pass it on. */
        void onTextureFrameAvailable(Frame frame);
    }

    private final Handler handler;
    private final SurfaceTexture surfaceTexture;
    private OnTextureFrameAvailableListener listener;
    private TextureProcessMatrix processMatrix;
    private int frameRate = -1;
    private boolean disposed;

    /** Starts a thread named threadName and builds the helper on it; textures share sharedContext. */
    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        final Handler handler = new Handler(thread.getLooper());
        return ThreadUtils.invokeAtFrontUninterruptibly(handler, () -> new SurfaceTextureHelper(handler));
    }

    private SurfaceTextureHelper(Handler handler) {
        this.handler = handler;
        // Wraps texture name 0 and leaves sharedContext unused, while WebRTC's helper makes an EGL
        // context sharing it and its own OES texture for the SurfaceTexture.
        this.surfaceTexture = new SurfaceTexture(0);
    }

    public Handler getHandler() { return handler; }

    public SurfaceTexture getSurfaceTexture() { return surfaceTexture; }

    public void startListening(OnTextureFrameAvailableListener listener) {
        if (this.listener != null) throw new IllegalStateException("SurfaceTextureHelper listener has already been set.");
        this.listener = listener;
    }

    public void stopListening() { listener = null; }

    /** Size of the buffers the producer gets. */
    public void setSize(int width, int height) {
        if (width <= 0 || height <= 0) throw new IllegalArgumentException("Texture size must be positive: " + width + "x" + height);
        surfaceTexture.setDefaultBufferSize(width, height);
    }

    /** Frames per second passed on to the listener; -1 passes every frame. */
    public void setFrameRate(int fps) { frameRate = fps; }

    public void setTextureProcessMatrix(TextureProcessMatrix matrix) { processMatrix = matrix; }

    /** Releases the texture and ends the thread; further use is an error. */
    public void dispose() {
        if (disposed) return;
        disposed = true;
        ThreadUtils.invokeAtFrontUninterruptibly(handler, () -> {
            listener = null;
            surfaceTexture.release();
            handler.getLooper().quit();
        });
    }
}
