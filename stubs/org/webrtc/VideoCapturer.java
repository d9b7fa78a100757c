// Stand-in for the WebRTC fork's org.webrtc.VideoCapturer (not the library): a frame source and the
// observer it reports to. The fork's observer also has onFrameCaptured(com.vallenix.engine.render.base.Frame);
// it joins once the engine's Frame class is written (the first commit lacks it).
package org.webrtc;

import android.content.Context;

public interface VideoCapturer {

    interface CapturerObserver {
        void onCapturerStarted(boolean success);

        void onCapturerStopped();

        void onByteBufferFrameCaptured(byte[] data, int width, int height, long timestamp, int rotation, long frameId);
    }

    /** Frames go to helper's SurfaceTexture (on its thread) and are reported to observer. */
    void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer);

    void startCapture(int width, int height, int framerate);

    void stopCapture();

    void dispose();
}
