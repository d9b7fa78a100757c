/*
 * Always returns a new TextureViewRenderer. The config only adds transforms on top of it, and
 * mirroring and circle clipping can be combined.
 */
package com.vallenix.engine.sdk.api;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import org.webrtc.TextureViewRenderer;

/**
 * Makes the view that remote or local video is rendered into. A mirrored config flips the view
 * left-right; a circle config clips it to the circle at (centerX, centerY) with the given radius,
 * all as fractions of the view's width and height (the radius of the shorter side).
 */
public class VideoRenderViewFactory {
    public static View CreateRenderer(Context context, final VideoRenderConfig config) {
        TextureViewRenderer renderer = new TextureViewRenderer(context);
        // Without a config the plain renderer is returned, with no mirroring or clipping.
        if (config == null) {
            return renderer;
        }
        if (config.mirrored()) {
            // A negative scale flips the view around its pivot, which defaults to the center, so
            // the mirrored view keeps its place.
            renderer.setScaleX(-1f);
        }
        if (config.drawCircle()) {
            renderer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int w = view.getWidth();
                    int h = view.getHeight();
                    // Recomputed on each outline request from the current size, so the circle
                    // follows resizes. For a 400x300 view with radius 0.5 and center (0.5, 0.5), r
                    // is 150 and the oval spans 50,0 to 350,300.
                    int r = (int) (config.radius() * Math.min(w, h));
                    int cx = (int) (config.centerX() * w);
                    int cy = (int) (config.centerY() * h);
                    outline.setOval(cx - r, cy - r, cx + r, cy + r);
                }
            });
            // Without this the outline only shapes the shadow; clipping makes the video itself
            // round.
            renderer.setClipToOutline(true);
        }
        return renderer;
    }
}
