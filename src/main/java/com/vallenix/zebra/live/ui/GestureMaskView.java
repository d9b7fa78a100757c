/*
 * Turns touches on an overlay into replay gestures: horizontal drags are reported as normalized
 * offsets, the release of a drag as a seek, and taps as single or double clicks, decided 350 ms
 * after a tap is lifted. onTouchEvent keeps the down point, the last point and the timing in
 * fields, uses isHorizontalSwipe to decide when a drag starts and normalizeX to scale offsets to
 * the root view's width, then calls the listener. The view also inflates a ward layout and keeps
 * its time and type views in a WardHolder.
 */
package com.vallenix.zebra.live.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.AppContextHolder;
import unnamed.DisplayUtils;
import unnamed.ConanLiveResourceIds;
import unnamed.LiveViewIds;

public class GestureMaskView extends FrameLayout {
    public IGestureListener gestureListener;
    public boolean enabled = true;
    public Point2 downPoint = new Point2(0, 0);
    public Point2 lastPoint = new Point2(0, 0);
    public long downTime = 0;
    public boolean dragging = false;
    /**
     * Hold the down times of the first and second tap of a possible double tap; zero means not
     * recorded, and the delayed check in ACTION_UP clears both.
     */
    public long firstDownTime = 0;
    public long secondDownTime = 0;

    /**
     * Direction of the current drag, which stays null until the first horizontal move of a touch.
     */
    public Boolean lastDirectionRight = null;
    /**
     * The x position where a reversal against lastDirectionRight began, or null when no reversal
     * is pending.
     */
    public Float dragStartX = null;

    public WardHolder wardHolder;

    public GestureMaskView(Context context) {
        super(context);
        initView();
    }

    public GestureMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GestureMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    // A move counts as a horizontal swipe once it went past 10dp or lasted over a second,
    // and moved more horizontally than vertically.
    public static boolean isHorizontalSwipe(Point2 from, Point2 to, long downTime, long eventTime) {
        // For example, where 10dp is 30 px, a move of 40 px across and 10 px down counts. A move
        // of 20 px across counts only after more than 1000 ms, and only if the vertical move is
        // smaller.
        return (Math.abs(from.x - to.x) > DisplayUtils.dpToPx(AppContextHolder.getContext(), 10)
                || eventTime - downTime > 1000)
                && Math.abs(to.y - from.y) < Math.abs(to.x - from.x);
    }

    public final void initView() {
        View.inflate(getContext(), ConanLiveResourceIds.conanlive_view_replay_ward, this);
        wardHolder = new WardHolder(findViewById(LiveViewIds.live_ward_wrapper));
    }

    /**
     * Divides by the root view's width and clamps the result to [-1, 1]: with a width of 1000, an
     * offset of 300 gives 0.3 and an offset of -1500 gives -1.
     */
    public final float normalizeX(float x) {
        float nx = x / getRootView().getWidth();
        return nx > 1 ? 1 : (nx < -1 ? -1 : nx);
    }

    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    public void setGestureListener(IGestureListener listener) {
        this.gestureListener = listener;
    }

    public void setWardView(View wardView) {
        wardHolder = new WardHolder(wardView);
    }

    /**
     * Reports the whole horizontal travel from the down point, not just the last step.
     */
    public final void notifySeekEnd() {
        if (gestureListener != null) {
            gestureListener.onSeek(normalizeX(lastPoint.x - downPoint.x));
        }
    }

    /**
     * Passes the total normalized travel so far together with the normalized size of this step.
     */
    public final void notifyDrag(float dragX) {
        if (gestureListener != null) {
            gestureListener.onDrag(normalizeX(lastPoint.x - downPoint.x),
                    normalizeX(dragX));
        }
    }

    /**
     * Holds the ward root and its start time, target time and type views, each looked up by id
     * once.
     */
    public static final class WardHolder {
        public final View wardRoot;
        public final TextView startTimeView;
        public final TextView targetTimeView;
        public final View typeView;

        public WardHolder(View view) {
            this.wardRoot = view;
            this.startTimeView = view.findViewById(LiveViewIds.live_start_time);
            this.targetTimeView = view.findViewById(LiveViewIds.live_target_time);
            this.typeView = view.findViewById(LiveViewIds.live_ward_type);

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            // When the view is disabled, events go to FrameLayout's default handling and no
            // gesture state changes.
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Clears the per-touch drag state; the dragging flag itself is cleared only on up
                // or cancel.
                lastDirectionRight = null;
                dragStartX = null;

                downPoint.set(event.getX(), event.getY());
                downTime = event.getDownTime();
                lastPoint.set(event.getX(), event.getY());

                // Double click check.
                if (firstDownTime == 0) {
                    firstDownTime = event.getDownTime();
                } else {
                    secondDownTime = event.getDownTime();
                }

                if (gestureListener != null) {
                    gestureListener.onTouchDown();
                }

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - lastPoint.x;
                lastPoint.set(event.getX(), event.getY());

                if (dx != 0) {
                    // The first nonzero step fixes the direction for this touch.
                    lastDirectionRight = lastDirectionRight != null
                            ? lastDirectionRight
                            : dx > 0;

                    // Once a touch counts as a drag, it stays one until it is lifted or cancelled.
                    dragging = dragging
                            ? dragging
                            : isHorizontalSwipe(downPoint, lastPoint, downTime, event.getEventTime());

                    if (dragging) {
                        // A step against the current direction is held back until the finger has
                        // moved more than 8 px past the point of the first reversing step. At that
                        // point the direction flips and the step is reported, so smaller wobbles
                        // produce no drag calls.
                        if (lastDirectionRight ^ dx > 0) {
                            dragStartX = dragStartX != null
                                    ? dragStartX
                                    : lastPoint.x;
                            if (Math.abs(lastPoint.x - dragStartX) > 8) {
                                lastDirectionRight = dx > 0;
                                dragStartX = null;
                                notifyDrag(dx);
                            }
                        } else {
                            notifyDrag(dx);
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (dragging) {
                    notifySeekEnd();
                    dragging = false;
                } else {
                    // Double click trigger.
                    if (gestureListener != null) {
                        // Both lifts post a check, but the first check to run decides and zeroes
                        // the times. For example, with downs at 1000 and 1200 ms and the first
                        // lift at 1080, the check at about 1430 sees 200 < 350 and reports a
                        // double click; the second lift's check then finds both times zero and
                        // reports nothing.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (secondDownTime != 0 && secondDownTime - firstDownTime < 350) {
                                    gestureListener.onDoubleClick();
                                } else if (firstDownTime != 0) {
                                    gestureListener.onSingleClick();
                                }
                                firstDownTime = 0;
                                secondDownTime = 0;
                            }
                        }, 350);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled drag ends without a seek report.
                dragging = false;
                break;
            }
        }
        // Every event is consumed while the view is enabled, so the rest of the gesture keeps
        // arriving here.
        return true;
    }

    /**
     * onSeek and onDrag receive values already normalized to the range [-1, 1] of the root view's
     * width.
     */
    public interface IGestureListener {
        void onSeek(float d);
        void onDrag(float dragX, float dX);
        void onSingleClick();
        void onDoubleClick();
        void onTouchDown();
    }

    public static class Point2 {
        public float x;
        public float y;

        public Point2(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public void set(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
