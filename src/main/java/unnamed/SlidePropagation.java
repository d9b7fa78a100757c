/*
 * Computes a start delay for each view in a transition from how far the view lies from a chosen
 * side of the scene root. getStartDelay picks which values to measure, finds the root's on-screen
 * bounds and an epicenter, and gets the distance from getDistanceToEdge. It then scales the
 * transition duration by that distance over getSlideDistance's width or height and divides by
 * propagationSpeed. Disappearing views get the negated delay.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;
import androidx.transition.VisibilityPropagation;

public class SlidePropagation extends VisibilityPropagation {
    /**
     * Divisor in the delay formula: a larger value shrinks every delay. The default is 3.
     */
    public float propagationSpeed;
    public int side;

    public SlidePropagation() {
        this.propagationSpeed = 3.0f;
        // The default side of 80 selects the branch that measures startY minus top in
        // getDistanceToEdge.
        this.side = 80;
    }

    @Override
    public long getStartDelay(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues) {
        // With neither start nor end values there is nothing to measure, so there is no delay.
        if (startValues == null && endValues == null) {
            return 0;
        }
        long effectiveDuration;
        Rect epicenter = transition.getEpicenter();
        int direction = 1;
        // With no end values, or a start visibility of 0, the start values are measured and the
        // delay is negated; otherwise the end values are measured with a positive sign.
        if (endValues == null || getViewVisibility(startValues) == 0) {
            direction = -1;
        } else {
            startValues = endValues;
        }
        int viewX = getViewX(startValues);
        int viewY = getViewY(startValues);
        int[] location = new int[2];
        sceneRoot.getLocationOnScreen(location);
        // Translation is added so the bounds follow where the root is drawn, rounded to whole
        // pixels.
        int left = location[0] + Math.round(sceneRoot.getTranslationX());
        int top = location[1] + Math.round(sceneRoot.getTranslationY());
        int right = left + sceneRoot.getWidth();
        int bottom = top + sceneRoot.getHeight();
        int epicenterX;
        int epicenterY;
        // Without an epicenter, the center of the root's bounds is used.
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            epicenterX = (left + right) / 2;
            epicenterY = (top + bottom) / 2;
        }
        int distance = getDistanceToEdge(sceneRoot, viewX, viewY, epicenterX, epicenterY, left, top, right, bottom);
        float slideDistance = (float) distance;
        float slideDistance2 = (float) getSlideDistance(sceneRoot);
        float speed = this.propagationSpeed;
        long duration = transition.getDuration();
        // A negative duration means none was set; fall back to 300
        if (duration < 0) {
            effectiveDuration = 300;
        } else {
            effectiveDuration = duration;
        }
        // Math.round on a float returns an int, which is then widened to long.
        return (long) Math.round((((float) (effectiveDuration * ((long) direction))) / speed) * (slideDistance / slideDistance2));
    }

    /**
     * Not validated: a value that none of the switch cases handles makes getDistanceToEdge return
     * 0, which gives a zero delay.
     */
    public void setSide(int side) {
        this.side = side;
    }

    public final int getDistanceToEdge(View view, int startX, int startY, int epicenterX, int epicenterY, int left, int top, int right, int bottom) {
        int rtl;
        int edge = this.side;
        // Resolve relative START/END gravity using the view's layout direction
        if (edge == 8388611) {
            if (ViewCompat.getLayoutDirection(view) == 1) {
                rtl = 1;
            } else {
                rtl = 0;
            }
            if (rtl != 0) {
                edge = 5;
            } else {
                edge = 3;
            }
        } else if (edge == 8388613) {
            if (ViewCompat.getLayoutDirection(view) == 1) {
                rtl = 1;
            } else {
                rtl = 0;
            }
            if (rtl != 0) {
                edge = 3;
            } else {
                edge = 5;
            }
        }
        // Each case adds the distance along the side's axis to the offset from the epicenter
        // across it; for example, side 80 with top 0, startY 150, epicenterX 100 and startX 130
        // gives 150 + 30 = 180.
        switch (edge) {
            case 3:
                return (right - startX) + Math.abs(epicenterY - startY);
            case 5:
                return (startX - left) + Math.abs(epicenterY - startY);
            case 48:
                return (bottom - startY) + Math.abs(epicenterX - startX);
            case 80:
                return (startY - top) + Math.abs(epicenterX - startX);
            default:
                return 0;
        }
    }

    public final int getSlideDistance(ViewGroup sceneRoot) {
        int edge = this.side;
        // The relative values 8388611 and 8388613 count as horizontal here, so this method needs
        // no layout direction.
        return (edge == 3 || edge == 5 || edge == 8388611 || edge == 8388613) ? sceneRoot.getWidth() : sceneRoot.getHeight();
    }
}
