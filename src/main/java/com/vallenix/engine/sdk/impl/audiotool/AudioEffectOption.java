/*
 * Wraps a bit mask of audio processing options; the constants are distinct bits to be ORed, so AEC
 * | ANS gives 5.
 */
package com.vallenix.engine.sdk.impl.audiotool;

public class AudioEffectOption {
    public final static int NONE = 0;
    public final static int AEC = 1;
    public final static int AGC = 1 << 1;
    public final static int ANS = 1 << 2;
    public final static int AES = 1 << 3;

    public AudioEffectOption(int option) {
        value = option;
    }

    private final int value;

    public int getValue() {
        return value;
    }

}
