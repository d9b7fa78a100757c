/*
 * Attaches a display to a SurfaceTexture with its DisplayConfig, and detaches it from that same
 * texture again.
 */
package com.vallenix.engine.render.view;

import android.graphics.SurfaceTexture;

import com.vallenix.engine.playerv2.DisplayConfig;

public interface DisplaySurfaceInterface {
    void setDisplaySurfaceTexture(SurfaceTexture texture, DisplayConfig config);
    void detachFromSurfaceTexture(SurfaceTexture texture);
}
