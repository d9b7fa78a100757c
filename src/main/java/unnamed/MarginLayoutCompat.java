package unnamed;

import android.view.ViewGroup;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Helper for accessing features in {@link ViewGroup.MarginLayoutParams}.
 */
public final class MarginLayoutCompat {

    /**
     * The DoNotInline annotation keeps each platform call in its own method so it is not inlined
     * into callers. The methods only forward to the matching MarginLayoutParams calls available
     * since API 17.
     */
    @SuppressWarnings("unused")
    @RequiresApi
    public static class Api17Impl {
        @DoNotInline
        public static int getMarginEnd(ViewGroup.MarginLayoutParams params) {
            return params.getMarginEnd();
        }

        @DoNotInline
        public static int getMarginStart(ViewGroup.MarginLayoutParams params) {
            return params.getMarginStart();
        }

        @DoNotInline
        public static int getLayoutDirection(ViewGroup.MarginLayoutParams params) {
            return params.getLayoutDirection();
        }

        @DoNotInline
        public static void resolveLayoutDirection(ViewGroup.MarginLayoutParams params, int layoutDirection) {
            params.resolveLayoutDirection(layoutDirection);
        }

        @DoNotInline
        public static boolean isMarginRelative(ViewGroup.MarginLayoutParams params) {
            return params.isMarginRelative();
        }

        @DoNotInline
        public static void setMarginStart(ViewGroup.MarginLayoutParams params, int marginStart) {
            params.setMarginStart(marginStart);
        }

        @DoNotInline
        public static void setMarginEnd(ViewGroup.MarginLayoutParams params, int marginEnd) {
            params.setMarginEnd(marginEnd);
        }

        @DoNotInline
        public static void setLayoutDirection(ViewGroup.MarginLayoutParams params, int layoutDirection) {
            params.setLayoutDirection(layoutDirection);
        }
    }

    /**
     * Returns the end margin in pixels.
     *
     * @param params LayoutParams to get margin from.
     * @return Margin in pixels.
     */

    public static int getMarginEnd(@NonNull ViewGroup.MarginLayoutParams params) {
        // Delegates without an API level check. Start and end follow the layout direction, unlike
        // left and right.
        return Api17Impl.getMarginEnd(params);

    }

    /**
     * Returns the start margin in pixels.
     *
     * @param params LayoutParams to get margin from.
     * @return Margin in pixels.
     */

    public static int getMarginStart(@NonNull ViewGroup.MarginLayoutParams params) {
        return Api17Impl.getMarginStart(params);

    }

    /**
     * Sets the end margin.
     *
     * @param params    LayoutParams to set margin on.
     * @param marginEnd The end margin size in pixels.
     */

    public static void setMarginEnd(@NonNull ViewGroup.MarginLayoutParams params, int marginEnd) {
        Api17Impl.setMarginEnd(params, marginEnd);

    }

    /**
     * Sets the start margin.
     *
     * @param params      LayoutParams to set margin on.
     * @param marginStart The start margin size in pixels.
     */

    public static void setMarginStart(@NonNull ViewGroup.MarginLayoutParams params, int marginStart) {
        Api17Impl.setMarginStart(params, marginStart);

    }
}
