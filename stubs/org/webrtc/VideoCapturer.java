// Stand-in for the WebRTC fork's org.webrtc.VideoCapturer (not the library): a frame source and the
// observer it reports to, by texture (an engine Frame) or by byte buffer.
package org.webrtc;

import android.content.Context;

import com.vallenix.engine.render.base.Frame;

public interface VideoCapturer {

    interface CapturerObserver {
        void onCapturerStarted(boolean success);

        void onCapturerStopped();

        /** The observer takes over the frame's lock: it must unLock it or pass it on. */
        void onFrameCaptured(Frame frame);

        void onByteBufferFrameCaptured(byte[] data, int width, int height, long timestamp, int rotation, long frameId);
    }

    /** Frames go to helper's SurfaceTexture (on its thread) and are reported to observer. */
    void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer);

    void startCapture(int width, int height, int framerate);

    void stopCapture();

    void dispose();
}
