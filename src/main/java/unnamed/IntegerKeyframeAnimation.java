/*
 * Animates an integer value between keyframes. getCurrentValue and getValue both go through
 * computeIntegerValue, which lets an installed value callback supply the result and otherwise
 * interpolates between the keyframe's start and end values.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer> {

  public int computeIntegerValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    // Both the interpolation and the callback need both ends, so a missing value is an error
    // rather than a default.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    // The callback is consulted only when the keyframe has an end frame, and a null answer from it
    // falls back to interpolation.
    if (valueCallback != null && keyframe.endFrame != null) {
      Integer value = valueCallback.getValueInternal(
          keyframe.startFrame,
          keyframe.endFrame,
          keyframe.startValue,
          keyframe.endValue,
          keyframeProgress,
          getLinearCurrentKeyframeProgress(),
          getProgress());
      if (value != null) {
        return value;
      }
    }
    // Progress is clamped first, so a progress of 1.3 or -0.2 reaches lerp as 1 or 0.
    return MathUtils.lerp(
        ClampUtils.clamp(keyframeProgress, 0, 1),
            keyframe.startValue.intValue(), 
            keyframe.endValue.intValue());
  }

  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  public int getCurrentValue() {
    return computeIntegerValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
  }

  @Override public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    return computeIntegerValue(keyframe, keyframeProgress);
  }
}
