// Stand-in for the WebRTC fork's org.webrtc.voiceengine.WebRtcAudioManager (not the library): the audio device
// choices the engine sets before it opens audio (flags are 0/1 as the engine passes them).
package org.webrtc.voiceengine;

public class WebRtcAudioManager {
    private static int openSLESUsage;
    private static int aAudioUsage;
    private static int playoutFreq16k;
    private static int audioDeviceLatencyMode;
    private static int preferredOutputBufferMs;

    public static synchronized void setOpenSLESUsage(int use) { openSLESUsage = use; }

    public static synchronized void setAAudioUsage(int use) { aAudioUsage = use; }

    /** 1: play out at 16 kHz, 0: at 48 kHz. */
    public static synchronized void setPlayoutFreq16k(int use) { playoutFreq16k = use; }

    /** 0: normal; the engine refuses 1 (low latency) before it gets here. */
    public static synchronized void setAudioDeviceLatencyMode(int mode) { audioDeviceLatencyMode = mode; }

    /** 0: the device default; else 5, 10, 20 or 40 ms. */
    public static synchronized void setPreferredOutputBufferMs(int ms) { preferredOutputBufferMs = ms; }
}
