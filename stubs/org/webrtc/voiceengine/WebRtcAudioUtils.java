// Stand-in for the WebRTC fork's org.webrtc.voiceengine.WebRtcAudioUtils (not the library): the device facts
// the app's AudioRecordDetector asks for.
package org.webrtc.voiceengine;

import android.os.Build;

public final class WebRtcAudioUtils {
    private static final int DEFAULT_SAMPLE_RATE_HZ = 16000;

    public static boolean runningOnEmulator() {
        // WebRTC's class wants goldfish hardware plus a generic_ brand; this stub also takes
        // ranchu.
        return "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
    }

    /** Nothing in the app overrides the default rate. */
    public static boolean isDefaultSampleRateOverridden() { return false; }

    public static int getDefaultSampleRateHz() { return DEFAULT_SAMPLE_RATE_HZ; }

    public static boolean runningOnJellyBeanMR1OrHigher() { return Build.VERSION.SDK_INT >= 17; }

    public static String getThreadInfo() {
        return "@[name=" + Thread.currentThread().getName() + ", id=" + Thread.currentThread().getId() + "]";
    }
}
