/*
 * A mutable pair of a SurfaceTexture and its DisplayConfig, both public and null until assigned.
 */
package com.vallenix.engine.render.view;

import android.graphics.SurfaceTexture;

import com.vallenix.engine.playerv2.DisplayConfig;

public class SurfaceConfig {
    public SurfaceTexture surfaceTexture;
    public DisplayConfig config;
}
