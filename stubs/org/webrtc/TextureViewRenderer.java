// Stand-in for the WebRTC fork's org.webrtc.TextureViewRenderer (not the library): the video view the
// room and the engine pass around. A TextureView that takes frames between init() and release() and
// hands each back to its producer; it draws nothing on the JVM host (no EGL there).
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class TextureViewRenderer extends TextureView implements VideoRenderer.Callbacks {
    private EglBase.Context sharedContext;
    private boolean yuv709;
    private boolean initialized;
    private int rotatedWidth;
    private int rotatedHeight;

    public TextureViewRenderer(Context context) { super(context); }

    public TextureViewRenderer(Context context, AttributeSet attrs) { super(context, attrs); }

    /** The GL context whose textures this view is to draw; set before init(). */
    public void setSharedContext(EglBase.Context sharedContext) { this.sharedContext = sharedContext; }

    public synchronized void init() { initialized = true; }

    /** YUV frames are converted with BT.709 instead of BT.601. */
    public void useYuv709() { yuv709 = true; }

    @Override
    public void renderFrame(VideoRenderer.I420Frame frame) {
        boolean resized;
        synchronized (this) {
            resized = initialized && (frame.rotatedWidth() != rotatedWidth || frame.rotatedHeight() != rotatedHeight);
            if (resized) {
                rotatedWidth = frame.rotatedWidth();
                rotatedHeight = frame.rotatedHeight();
            }
        }
        VideoRenderer.renderFrameDone(frame);
        // A new frame size changes the aspect the view lays out with.
        if (resized) post(this::requestLayout);
    }

    public synchronized void release() {
        initialized = false;
        rotatedWidth = rotatedHeight = 0;
    }
}
