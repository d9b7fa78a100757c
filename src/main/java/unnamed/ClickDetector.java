/*
 * Turns touch events into tap callbacks. A press counts as a click only if the finger stays within
 * the system touch slop on both axes and lifts within the long-press timeout. The public fields
 * carry the state from one event to the next.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.facebook.common.internal.VisibleForTesting;

import javax.annotation.Nullable;

public class ClickDetector {
  @Nullable
  @VisibleForTesting
  public ClickListener listener;

  @VisibleForTesting public final float touchSlop;
  @VisibleForTesting public boolean pressed;
  @VisibleForTesting public boolean potentialClick;
  @VisibleForTesting public long downTime;
  @VisibleForTesting public float downX;
  @VisibleForTesting public float downY;

  public static ClickDetector create(Context context) {
    return new ClickDetector(context);
  }

  public ClickDetector(Context context) {
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    // reset also drops the listener, while resetFlags clears only the press state.
    reset();
  }

  public void reset() {
    listener = null;
    resetFlags();
  }

  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        pressed = true;
        potentialClick = true;
        downTime = event.getEventTime();
        downX = event.getX();
        downY = event.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        // Each axis is checked on its own; with a slop of 8, a move from (100,100) to (105,109)
        // cancels the click because 9 exceeds 8.
        if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
          potentialClick = false;
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        pressed = false;
        potentialClick = false;
        break;
      case MotionEvent.ACTION_UP:
        pressed = false;
        // Moving beyond the touch slop cancels the click.
        if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
          potentialClick = false;
        }

        if (potentialClick) {
          long time = event.getEventTime() - downTime;
          // A press held longer than the long-press timeout ends without a click, even if the
          // finger never moved.
          if (time <= ViewConfiguration.getLongPressTimeout()) {
            // This is a tap, so count the click.
            if (listener != null) {
              listener.onClick();
            }
          }
        }
        potentialClick = false;
        break;
    }
    // Every event is reported as consumed, including actions that the switch ignores.
    return true;
  }

  public void resetFlags() {
    pressed = false;
    potentialClick = false;
  }

  public boolean isPressed() {
    return pressed;
  }

  public void setListener(ClickListener listener) {
    this.listener = listener;
  }

  public interface ClickListener {
    /**
     * onTouchEvent ignores the return value.
     */
    boolean onClick();
  }
}
