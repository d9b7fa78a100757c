// Stand-in for the WebRTC fork's org.webrtc.CameraEnumerationAndroid (not the library): the format a capture runs at.
package org.webrtc;

public class CameraEnumerationAndroid {
    public static class CaptureFormat {
        public final int width;
        public final int height;
        /**
         * This stub holds the framerate as a single int, whereas the library's CaptureFormat holds
         * a min–max framerate range.
         */
        public final int framerate;

        public CaptureFormat(int width, int height, int framerate) {
            this.width = width;
            this.height = height;
            this.framerate = framerate;
        }

        @Override
        public String toString() { return width + "x" + height + "@" + framerate; }
    }
}
