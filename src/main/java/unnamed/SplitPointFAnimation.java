/*
 * Animates a point whose x and y come from two separate float animations. setProgress drives both,
 * copies their values into initialValue and then tells listeners; getValue builds the point from
 * initialValue, with either axis replaced by its value callback when one is set and its animation
 * has a current keyframe.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.Collections;

public class SplitPointFAnimation extends BaseKeyframeAnimation<PointF, PointF> {
  public final PointF initialValue = new PointF();
  /**
   * One PointF is reused and returned by every getValue call, so its contents change on the next
   * call.
   */
  public final PointF currentValue = new PointF();
  public final BaseKeyframeAnimation<Float, Float> xAnimation;
  public final BaseKeyframeAnimation<Float, Float> yAnimation;

  @Nullable public LottieValueCallback<Float> xValueCallback;

  @Nullable public LottieValueCallback<Float> yValueCallback;

  public SplitPointFAnimation(BaseKeyframeAnimation<Float, Float> xAnimation, BaseKeyframeAnimation<Float, Float> yAnimation) {
    // This animation holds no keyframes of its own; the two axis animations hold them.
    super(Collections.<Keyframe<PointF>>emptyList());
    this.xAnimation = xAnimation;
    this.yAnimation = yAnimation;
    // Fills initialValue at construction so getValue has axis values before any outside progress
    // update.
    setProgress(getProgress());
  }

  @Override
  public void setProgress(float progress) {
    this.xAnimation.setProgress(progress);
    this.yAnimation.setProgress(progress);
    this.initialValue.set(this.xAnimation.getValue(), this.yAnimation.getValue());
    for (int i = 0; i < this.listeners.size(); i++) {
      ((BaseKeyframeAnimation.AnimationListener) this.listeners.get(i)).onValueChanged();
    }
  }

  @Override
  public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    Float xValue = null;
    if (this.xValueCallback != null) {
      Keyframe<Float> xKeyframe = this.xAnimation.getCurrentKeyframe();
      if (xKeyframe != null) {
        float xLinearKeyFrameProgress = this.xAnimation.getLinearCurrentKeyframeProgress();
        Float endFrame = xKeyframe.endFrame;
        float startFrame = xKeyframe.startFrame;
        // A keyframe without an end frame uses its start frame for both ends; keyframeProgress is
        // passed for both interpolated and overall progress, and linear progress comes from the x
        // animation.
        xValue = this.xValueCallback.getValueInternal(startFrame, endFrame == null ? startFrame : endFrame.floatValue(), xKeyframe.startValue, xKeyframe.endValue, keyframeProgress, keyframeProgress, xLinearKeyFrameProgress);
      }
    }
    Float yValue = null;
    if (this.yValueCallback != null) {
      Keyframe<Float> yKeyframe = this.yAnimation.getCurrentKeyframe();
      if (yKeyframe != null) {
        float yLinearKeyFrameProgress = this.yAnimation.getLinearCurrentKeyframeProgress();
        Float endFrame = yKeyframe.endFrame;
        float startFrame = yKeyframe.startFrame;
        yValue = this.yValueCallback.getValueInternal(startFrame, endFrame == null ? startFrame : endFrame.floatValue(), yKeyframe.startValue, yKeyframe.endValue, keyframeProgress, keyframeProgress, yLinearKeyFrameProgress);
      }
    }
    if (xValue == null) {
      // y is set to 0 only as a placeholder; the block below always overwrites it.
      this.currentValue.set(this.initialValue.x, 0.0f);
    } else {
      this.currentValue.set(xValue.floatValue(), 0.0f);
    }
    if (yValue == null) {
      this.currentValue.set(this.currentValue.x, this.initialValue.y);
    } else {
      this.currentValue.set(this.currentValue.x, yValue.floatValue());
    }
    return this.currentValue;
  }

  public void setXValueCallback(@Nullable LottieValueCallback<Float> xValueCallback) {
    // The old callback is detached from this animation before the new one is attached, and passing
    // null just removes it.
    if (this.xValueCallback != null) {
      this.xValueCallback.setAnimation(null);
    }
    this.xValueCallback = xValueCallback;
    if (xValueCallback != null) {
      xValueCallback.setAnimation(this);
    }
  }

  public void setYValueCallback(@Nullable LottieValueCallback<Float> yValueCallback) {
    if (this.yValueCallback != null) {
      this.yValueCallback.setAnimation(null);
    }
    this.yValueCallback = yValueCallback;
    if (yValueCallback != null) {
      yValueCallback.setAnimation(this);
    }
  }

  @Override
  public PointF getValue() {
    // Values come from the axis animations and callbacks, so no keyframe of this animation is
    // passed.
    return getValue(null, 0.0f);
  }
}
