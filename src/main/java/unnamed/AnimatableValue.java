/*
 * Holds an optional value that keyframe animation reads through getValue, which by default ignores
 * the frame details and returns the stored value. getInterpolatedValue loads the frame range,
 * start and end values and progress fractions into the single keyframes object, then hands
 * whatever set returns to getValue. A subclass overriding getValue can therefore compute its
 * result from that frame information; valueCallback is only stored here.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

/**
 * Supplies a value for keyframe interpolation; by default the value it was created with.
 *
 * @param <V> Value type for the keyframe. (e.g. Float for scale).
 */
public class AnimatableValue<V> {
    public final LottieFrameInfo<V> keyframes = new LottieFrameInfo<>();
    @Nullable
    public V value = null;
    @Nullable
    public BaseKeyframeAnimation<?, ?> valueCallback;

    public AnimatableValue() {
    }

    public AnimatableValue(@Nullable V value) {
        this.value = value;
    }

    @Nullable
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public final V getInterpolatedValue(float startFrame, float endFrame, V startValue, V endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        Object value;
        // The same keyframes object is refilled on every call, so its contents describe only the
        // latest request.
        value = getValue(this.keyframes.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
        return (V) value;
    }

    @Nullable
    public V getValue(LottieFrameInfo<V> keyframes) {
        return this.value;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public final void setValueCallback(@Nullable BaseKeyframeAnimation<?, ?> valueCallback) {
        this.valueCallback = valueCallback;
    }
}
