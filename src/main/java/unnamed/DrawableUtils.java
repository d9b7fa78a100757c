package unnamed;

import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.TransformAwareDrawable;
import com.facebook.drawee.drawable.TransformCallback;

import javax.annotation.Nullable;

public class DrawableUtils {

    public static void copyDrawableState(@Nullable Drawable target, @Nullable Drawable source) {
        // A null on either side, or the same drawable on both sides, is a no-op.
        if (source == null || target == null || target == source) {
            return;
        }

        target.setBounds(source.getBounds());
        target.setChangingConfigurations(source.getChangingConfigurations());
        target.setLevel(source.getLevel());
        // false means setVisible does not force animations to restart.
        target.setVisible(source.isVisible(), false);
        target.setState(source.getState());
    }

    public static void setDrawableCallback(@Nullable Drawable target, @Nullable Drawable.Callback callback, @Nullable TransformCallback transformCallback) {
        if (target == null) {
            return;
        }
        target.setCallback(callback);
        // Only TransformAwareDrawable targets get the transform callback; others get just the plain
        // callback.
        if (target instanceof TransformAwareDrawable) {
            ((TransformAwareDrawable) target).setTransformCallback(transformCallback);
        }
    }

    private static final int ALPHA_OPAQUE = -1;
    private static final int ALPHA_TRANSPARENT = -2;
    private static final int ALPHA_TRANSLUCENT = -3;

    /**
     * Returns one of ALPHA_ constant defined above depending on the alpha value of the passed in
     * color.
     *
     * @param color to classify.
     * @return {@code ALPHA_OPAQUE}, {@code ALPHA_TRANSPARENT} or {@code ALPHA_TRANSLUCENT}.
     */
    public static int classifyAlpha(int color) {
        // The unsigned shift keeps alpha in 0..255 even for negative colors, that is alpha of 0x80
        // or more.
        final int alpha = color >>> 24;
        if (alpha == 0xff) {
            return ALPHA_OPAQUE;
        } else if (alpha == 0) {
            return ALPHA_TRANSPARENT;
        } else {
            return ALPHA_TRANSLUCENT;
        }
    }

    /**
     * @return color with alpha component multiplied by {@code alpha/255}
     */
    public static int applyAlpha(int color, int alpha) {
        // Exact cases: 255 keeps the color as is, and 0 clears the alpha byte but keeps RGB.
        if (alpha == 255) return color;
        if (alpha == 0) return color & 0x00ffffff;
        // Maps 128..255 to 129..256, so the shift by 8 below acts as division by 256 and 255 would
        // become exactly 256.
        alpha += alpha >> 7; // make it 0..256
        int colorAlpha = color >>> 24;
        // Example: color alpha 0xff with alpha 128 (129 after the step above) gives 255 * 129 >> 8
        // = 128.
        colorAlpha = colorAlpha * alpha >> 8;
        return (color & 0x00ffffff) | (colorAlpha << 24);
    }

    public static void applyAction(@Nullable Drawable drawable, @Nullable DrawableAction action) {
        if (drawable == null || action == null) return;
        action.apply(drawable);
    }
}
