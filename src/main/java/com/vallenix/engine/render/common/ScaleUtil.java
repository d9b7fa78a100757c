/*
 * Computes x and y scale factors for a quad spanning -1..1 so an image keeps its aspect ratio
 * inside a view. An overload first widens the image for non-square pixels.
 */
package com.vallenix.engine.render.common;

/**
 * Scale of a full-screen quad so an image of one size shows in a view of another.
 */
public class ScaleUtil {
    public static final int SCALE_CENTER_CROP = 1;
    public static final int SCALE_CENTER_INSIDE = 2;

    /**
     * Center crop (1) fills the view and cuts the overflow; center inside (2) shows the whole
     * image with bars; any other type stretches the image to the view. Returns {x, y}.
     */
    public static float[] getScaleRatio(int scaleType, int viewWidth, int viewHeight, int imageWidth, int imageHeight) {
        float[] ratio = {1f, 1f};
        // Any size that is zero or negative yields {1, 1}, which stretches the image.
        if (viewWidth <= 0 || viewHeight <= 0 || imageWidth <= 0 || imageHeight <= 0) {
            return ratio;
        }
        float viewAspect = (float) viewWidth / viewHeight;
        float imageAspect = (float) imageWidth / imageHeight;
        if (scaleType == SCALE_CENTER_CROP) {
            // Crop example: view 1080x1920 (0.5625) and image 1920x1080 (1.778). The image is
            // wider, so x = 1.778 / 0.5625 ≈ 3.16 and the sides spill off.
            if (imageAspect > viewAspect) {
                ratio[0] = imageAspect / viewAspect;
            } else {
                ratio[1] = viewAspect / imageAspect;
            }
        } else if (scaleType == SCALE_CENTER_INSIDE) {
            if (imageAspect > viewAspect) {
                // Inside example with the same sizes: y = 0.5625 / 1.778 ≈ 0.316, which leaves
                // bars above and below.
                ratio[1] = viewAspect / imageAspect;
            } else {
                ratio[0] = imageAspect / viewAspect;
            }
        }
        return ratio;
    }

    /** As above, for an image whose pixels are sarNum:sarDen wide (0 counts as square). */
    public static float[] getScaleRatio(int scaleType, int viewWidth, int viewHeight, int imageWidth, int imageHeight, int sarNum, int sarDen) {
        if (sarNum > 0 && sarDen > 0 && sarNum != sarDen) {
            // Long math avoids overflow; for example, 720 wide with SAR 4:3 becomes 960, and
            // results truncate toward zero.
            imageWidth = (int) ((long) imageWidth * sarNum / sarDen);
        }
        return getScaleRatio(scaleType, viewWidth, viewHeight, imageWidth, imageHeight);
    }
}
