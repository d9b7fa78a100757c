/*
 * Declares abstract hooks for maximum and minimum extents, default gravity, a per-axis scroll
 * factor, a child's target offset from its x and y velocity, child scrollability and margin
 * handling. The class keeps no state or logic, so every result comes from a subclass.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class LayoutCallback {

    public abstract int getMaximumExtent();

    public abstract int getDefaultGravity();

    public abstract int getMinimumExtent();

    public abstract float getScrollFactor(int scrollAxis);

    public abstract int getTargetOffset(final @NonNull View child, final float velocityX, final float velocityY);

    public abstract boolean canScrollChild(final View scrollTarget, final int direction,
            final boolean touchSlopEligible);

    /**
     * The void return means any margin change must be written into the passed layout params.
     */
    public abstract void applyMarginOffset(final @NonNull ViewGroup.MarginLayoutParams marginLayoutParams, final int currentOffset,
            final int maxLength);

    public abstract int getHorizontalMargin(final @NonNull ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract <V extends View> int getViewExtent(final @NonNull V view);
}
