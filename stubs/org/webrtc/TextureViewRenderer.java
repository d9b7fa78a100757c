// Stand-in for the WebRTC fork's org.webrtc.TextureViewRenderer (not the library): the video view the
// room and the engine pass around. A TextureView that takes YUV frames (VideoRenderer.Callbacks) and texture
// frames (IRenderTarget) between init() and release() and hands each back to its producer (renderFrameDone,
// Frame.unLock); it draws nothing on the JVM host (no EGL there).
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.IRenderTarget;

public class TextureViewRenderer extends TextureView implements VideoRenderer.Callbacks, IRenderTarget {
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
        onFrameSize(frame.rotatedWidth(), frame.rotatedHeight());
        VideoRenderer.renderFrameDone(frame);
    }

    /** A texture frame: the lock it carries is this view's, given back at once as nothing is drawn. */
    @Override
    public void newFrameReady(Frame frame, int index) {
        boolean turned = frame.getRotation() % 180 != 0;
        onFrameSize(turned ? frame.getHeight() : frame.getWidth(), turned ? frame.getWidth() : frame.getHeight());
        frame.unLock();
    }

    /** The view has one input. */
    @Override
    public int nextAvailableFrameIndex() { return 0; }

    private void onFrameSize(int width, int height) {
        boolean resized;
        synchronized (this) {
            resized = initialized && (width != rotatedWidth || height != rotatedHeight);
            if (resized) {
                rotatedWidth = width;
                rotatedHeight = height;
            }
        }
        // A new frame size changes the aspect the view lays out with.
        if (resized) post(this::requestLayout);
    }

    /** Clears the last frame to black; this view draws no frame on the host, so there is none to clear. */
    public void clearImage() { }

    public synchronized void release() {
        initialized = false;
        rotatedWidth = rotatedHeight = 0;
    }
}
