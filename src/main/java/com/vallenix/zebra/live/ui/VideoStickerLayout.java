/*
 * Lays out image stickers over a video, placing and rotating each child from the VideoSticker
 * attached as its tag, in coordinates relative to the layout's size.
 */
package com.vallenix.zebra.live.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import unnamed.LiveViewIds;
import unnamed.VideoSticker;

public class VideoStickerLayout extends ViewGroup {
    public VideoStickerLayout(Context context) {
        super(context);
    }

    public VideoStickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoStickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int width = getWidth();
        int height = getHeight();
        for (int i = 0; i < count; i++) {
            // Every child must be an ImageView with a VideoSticker tag under conanlive_tag_stick;
            // any other child fails with a cast or null error during layout.
            ImageView child = (ImageView) getChildAt(i);
            VideoSticker tag = (VideoSticker) child.getTag(LiveViewIds.conanlive_tag_stick);
            float centerX = tag.xAxis;
            float centerY = tag.yAxis;
            float halfWidth = tag.width / 2;
            float halfHeight = tag.height / 2;
            // Tag values are fractions of the layout: xAxis 0.5 and width 0.2 in a layout 1000 px
            // wide give left 400 and right 600. The pixel bounds are truncated to int.
            float left = (centerX - halfWidth) * width;
            float up = (centerY - halfHeight) * height;
            float right = (halfWidth + centerX) * width;
            float down = (centerY + halfHeight) * height;

            child.layout((int) left, (int) up, (int) right, (int) down);
            // The rotation turns the child about its pivot, which is its center unless the pivot
            // is changed.
            child.setRotation(tag.rotation);
        }
    }
}
