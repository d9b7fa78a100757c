/*
 * Collects display settings for a player and turns them into a configured VideoView. Each setter
 * stores one value and returns the builder for chaining. build() then creates a new view, applying
 * scale type, rotation, the player as display source and the background color in that order.
 */
package com.vallenix.engine.playerv2;

import com.vallenix.engine.render.common.ScaleUtil;
import android.content.Context;
import android.view.View;

import androidx.annotation.FloatRange;

import com.vallenix.engine.render.view.VideoView;

public class YLPlayerViewBuilder {
    private YLPlayer mPlayer;
    private Context context;
    /**
     * Without setter calls, the view gets center-inside scaling, zero rotation and a fully
     * transparent black background.
     */
    private int scaleType = ScaleUtil.SCALE_CENTER_INSIDE;
    private int rotation = 0;
    /**
     * Holds r, g, b, a at indices 0 to 3, which build() passes to the view in that order.
     */
    private float[] backgroundColor = new float[]{0,0,0,0};

    public YLPlayerViewBuilder(YLPlayer player, Context context) {
        this.mPlayer = player;
        this.context = context;
    }
    /**
     * Every call makes a new view from the builder's current values, so one builder can produce
     * several views for the same player.
     */
    public View build() {
        VideoView view = new VideoView(context);
        view.setScaleType(scaleType);
        view.setDisplayRotation(rotation);
        view.setDisplaySource(mPlayer);
        view.setBackgroundColor(backgroundColor[0],backgroundColor[1],backgroundColor[2],backgroundColor[3]);
        return view;
    }

    public YLPlayerViewBuilder backgroundColor(@FloatRange float r, @FloatRange float g, @FloatRange float b, @FloatRange float a) {
        backgroundColor[0] = r;
        backgroundColor[1] = g;
        backgroundColor[2] = b;
        backgroundColor[3] = a;
        return this;
    }

    public YLPlayerViewBuilder scaleType(int scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public YLPlayerViewBuilder displayRotation(int displayRotation) {
        this.rotation = displayRotation;
        return this;
    }

}
