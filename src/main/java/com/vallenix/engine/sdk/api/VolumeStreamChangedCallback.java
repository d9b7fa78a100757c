/*
 * The shared base of several engine callbacks; reports the new audio stream type as an int.
 */
package com.vallenix.engine.sdk.api;

public interface VolumeStreamChangedCallback {
    void audioStreamTypeChanged(int streamType);
}
