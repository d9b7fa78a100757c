package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Runs once per computed frame, so work done here repeats on every frame.
 */
public interface AnimationUpdateListener {
    /**
     * This method will be invoked when a new frame of an animation has been
     * computed.
     *
     * @param view The view that is being animated.
     */
    void onAnimationUpdate(@NonNull View view);
}
