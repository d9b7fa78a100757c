// Stand-in for the ByteDance effect SDK's BefHandInfo (not the library): hands found in an image.
package com.bytedance.labcv.effectsdk;

import android.graphics.Rect;

public class BefHandInfo {
    private final BefHand[] hands;

    public BefHandInfo(BefHand[] hands) { this.hands = hands; }

    public int getHandCount() { return hands.length; }

    public BefHand[] getHands() { return hands; }

    public static class BefHand {
        private final Rect rect;
        private final int action;

        public BefHand(Rect rect, int action) {
            this.rect = rect;
            this.action = action;
        }

        /** Bounding box in image pixels. */
        public Rect getRect() { return rect; }

        /** Gesture id. */
        public int getAction() { return action; }
    }
}
