/*
 * Keeps a format as a HashMap from key to Integer, String or ByteBuffer, and the typed getters
 * cast whatever was stored. The copy constructor gives an independent map over the same value
 * objects.
 */
package com.vallenix.engine.record.codec;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * A media format as key/value pairs, under MediaFormat's key names ("mime", "width", "csd-0" …),
 * kept apart from android.media.MediaFormat so the software muxers can use it too.
 */
public class AVMediaFormat {
    private final Map<String, Object> values = new HashMap<>();

    public AVMediaFormat() {
    }

    /** A copy of another format. */
    public AVMediaFormat(AVMediaFormat other) {
        if (other != null) {
            // putAll copies references, so a ByteBuffer in the copy is the same object as in the
            // original; a null source gives an empty format.
            values.putAll(other.values);
        }
    }

    public static AVMediaFormat createVideoFormat(String mime, int width, int height) {
        AVMediaFormat format = new AVMediaFormat();
        format.setString("mime", mime);
        format.setInteger("width", width);
        format.setInteger("height", height);
        return format;
    }

    public static AVMediaFormat createAudioFormat(String mime, int sampleRate, int channelCount) {
        AVMediaFormat format = new AVMediaFormat();
        format.setString("mime", mime);
        format.setInteger("sample-rate", sampleRate);
        format.setInteger("channel-count", channelCount);
        return format;
    }

    public boolean containsKey(String name) {
        // Tells a missing key from one stored with a null value, which the getters cannot.
        return values.containsKey(name);
    }

    /** Throws NullPointerException when the key is missing, like MediaFormat. */
    public int getInteger(String name) {
        // A key holding a String or ByteBuffer throws ClassCastException instead.
        return ((Number) values.get(name)).intValue();
    }

    public void setInteger(String name, int value) {
        values.put(name, value);
    }

    public String getString(String name) {
        // Returns null for a missing key; a key holding another type throws ClassCastException.
        return (String) values.get(name);
    }

    public void setString(String name, String value) {
        values.put(name, value);
    }

    public ByteBuffer getByteBuffer(String name) {
        return (ByteBuffer) values.get(name);
    }

    public void setByteBuffer(String name, ByteBuffer value) {
        values.put(name, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
