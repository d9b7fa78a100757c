// Stand-in for the WebRTC fork's org.webrtc.Logging (not the library): debug lines go to android.util.Log.
package org.webrtc;

public class Logging {
    public static void d(String tag, String message) { android.util.Log.d(tag, message); }
}
