/*
 * Turns touch events on an overlay into IGestureListener callbacks: touch-down, horizontal drags
 * with offsets scaled to the root view width, drag end, and single or double taps. onTouchEvent
 * keeps gesture state in public fields, resets part of it on ACTION_DOWN and reads it on later
 * moves and releases. Taps are decided 350 ms after release by a posted runnable that compares two
 * tap times. A ward panel held in a WardHolder shows formatted times through showWardInfo and is
 * hidden by hideWard.
 */
package com.bramenia.android.metis.video.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.LayoutIds;
import unnamed.TimeFormats;
import unnamed.PlayerIds;
import unnamed.ToastUtils3;

/**
 * 视频播放区域的手势拦截层：横向拖动、单击与双击。
 */
public class GestureMaskView extends FrameLayout {
    /**
     * Mutable point reused across events, so set overwrites the same object instead of allocating
     * one for each move.
     */
    public static class TouchPoint {
        public float x, y;

        public TouchPoint(float _x, float _y) {
            x = _x;
            y = _y;
        }

        public void set(float _x, float _y) {
            x = _x;
            y = _y;
        }
    }

    /**
     * When false, onTouchEvent hands every event to FrameLayout and none of this class's gesture
     * logic runs.
     */
    public boolean enabled = true;
    public IGestureListener gestureListener;
    public TouchPoint downPoint = new TouchPoint(0, 0);
    public TouchPoint lastPoint = new TouchPoint(0, 0);

    // 按下时间（getDownTime）
    public long downTime = 0L;

    // 是否拖拽状态
    public boolean dragging = false;

    // 第一次点击的按下时间
    public long firstTapTime = 0;
    // 第二次点击的按下时间
    public long secondTapTime = 0;

    /**
     * Counts as a drag when the finger has moved more than 10 dp sideways or has been down for
     * over 1000 ms, and in either case has moved less vertically than horizontally. For example,
     * 30 dp right with 5 dp down qualifies, but a 2 s hold that moved 3 dp down and 1 dp sideways
     * does not.
     */
    public static boolean isDragGesture(Context context, TouchPoint point1, TouchPoint point2, long downTime, long currentTime) {
        return (Math.abs(point1.x - point2.x) > ToastUtils3.dpToPx(context, 10) || currentTime - downTime > 1000)
                && Math.abs(point2.y - point1.y) < Math.abs(point2.x - point1.x);
    }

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

    public WardHolder wardHolder;

    /**
     * Called from every constructor; it inflates the ward layout as a child of this view and wraps
     * the view found under live_ward_wrapper.
     */
    public final void initView() {
        inflate(getContext(), LayoutIds.view_replay_ward, this);
        wardHolder = new WardHolder(findViewById(PlayerIds.live_ward_wrapper));
    }

    public void setEnable(boolean enableFlag) {
        enabled = enableFlag;
    }

    public void setGestureListener(IGestureListener listener) {
        gestureListener = listener;
    }

    /**
     * @param deltaX 本次移动的横向偏移量
     */
    public final void notifyDrag(float deltaX) {
        // The first argument is the total horizontal travel since ACTION_DOWN and the second is
        // this move's step, both as fractions of the root view width.
        if (gestureListener != null) {
            gestureListener.onDrag(normalizeOffset(lastPoint.x - downPoint.x), normalizeOffset(deltaX));
        }
    }

    public final void notifyDragEnd() {
        if (gestureListener != null) {
            gestureListener.onDragEnd(normalizeOffset(lastPoint.x - downPoint.x));
        }
    }

    /**
     * Divides by the root view's width and clamps the result to [-1, 1]: with a width of 1080, an
     * offset of 540 gives 0.5 and an offset of 2000 gives 1.0. A width of 0 yields ±1 for any
     * nonzero offset and NaN for an offset of 0, since NaN fails both comparisons.
     */
    public final float normalizeOffset(float offset) {
        float normalized = offset / getRootView().getWidth();
        if (normalized > 1.0f) {
            return 1.0f;
        } else if (normalized < -1.0f) {
            return -1.0f;
        }
        return normalized;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clears the direction and reversal state left by the previous gesture.
                horizontal = null;
                dragStartX = null;
                downPoint.set(event.getX(), event.getY());
                downTime = event.getDownTime();
                lastPoint.set(event.getX(), event.getY());
                // A zero firstTapTime means no tap is pending, so this press starts a new tap
                // sequence; otherwise it is taken as the second tap of a possible double tap.
                if (firstTapTime == 0) {
                    firstTapTime = event.getDownTime();
                } else {
                    secondTapTime = event.getDownTime();
                }
                if (gestureListener != null) {
                    gestureListener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                // deltaX is measured from the previous event, not from the down point, and must be
                // taken before lastPoint is overwritten.
                float deltaX = x - lastPoint.x;
                lastPoint.set(event.getX(), event.getY());
                if (deltaX != 0) {
                    // The direction is fixed by the first move with a nonzero deltaX and changes
                    // afterwards only through the reversal branch below.
                    horizontal = horizontal != null ? horizontal : deltaX > 0;
                    // Once a drag starts it stays on until up or cancel, even if later moves look
                    // vertical.
                    dragging = dragging || isDragGesture(getContext(), downPoint, lastPoint, downTime, event.getEventTime());
                    if (dragging) {
                        // Because > binds tighter than ^, this is true when the move goes against
                        // the current direction. A reverse move records dragStartX and is reported
                        // only once the finger is more than 8 pixels past it, which also flips the
                        // direction. For example, after dragging right, a move left from x=400
                        // stays silent until x is below 392.
                        if (horizontal ^ deltaX > 0) {
                            dragStartX = dragStartX != null ? dragStartX : lastPoint.x;
                            if (Math.abs(lastPoint.x - dragStartX) > 8) {
                                horizontal = deltaX > 0;
                                dragStartX = null;
                                notifyDrag(deltaX);
                            }
                        } else {
                            notifyDrag(deltaX);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    notifyDragEnd();
                    dragging = false;
                } else {
                    // whether is double click or not
                    if (gestureListener != null) {
                        // Every release that is not a drag posts this check. For a double tap, the
                        // first runnable runs after the second press has set secondTapTime. With
                        // presses 200 ms apart it reports onDoubleTap and zeroes both times, so
                        // the second runnable finds nothing pending and reports nothing.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (secondTapTime != 0L && secondTapTime - firstTapTime < 350L) {
                                    gestureListener.onDoubleTap();
                                } else if (firstTapTime != 0L) {
                                    gestureListener.onSingleTap();
                                }
                                firstTapTime = 0L;
                                secondTapTime = 0L;
                            }
                        }, 350L);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    notifyDragEnd();
                    dragging = false;
                }
                break;
        }
        // Returns true for every action while enabled, so this view keeps receiving the move, up
        // and cancel events of the gesture.
        return true;
    }

    /**
     * For media of 30 minutes (1800000 ms) or longer, the delta is multiplied by 600000 / totalMs;
     * with 3600000 ms, a delta of 0.5 gives 0.5 * 600000 / 3600000 ≈ 0.083. Shorter media use
     * deltaX * 0.25, and a length of zero or less gives 0.
     */
    public static float computeSeekStep(float deltaX, long totalMs) {
        if (totalMs <= 0) return 0.0f;
        if (totalMs >= 1800000L) {
            return deltaX * 600000.0f / (float) (totalMs);
        }
        return deltaX * 0.25f;
    }


    // 反向拖动时的起点
    public Float dragStartX = null;
    // true: 从左往右拖动, false: 从右往左拖动
    public Boolean horizontal = null;

    public interface IGestureListener {
        void onTouchDown();

        void onDrag(float offset, float delta);

        void onDragEnd(float offset);

        void onSingleTap();

        void onDoubleTap();
    }

    /**
     * Replaces the holder built in initView, so later showWardInfo and hideWard calls act on the
     * given view instead of the inflated one.
     */
    public void setWardView(final View view) {
        wardHolder = new WardHolder(view);
    }

    public void showWardInfo(boolean isForward, long currentTime, long targetTime) {
        if (wardHolder == null) {
            return;
        }
        wardHolder.root.setVisibility(VISIBLE);
        TimeFormats formats = TimeFormats.INSTANCE;
        wardHolder.startTimeView.setText(formats.formatDuration(targetTime));
        wardHolder.targetTimeView.setText(formats.formatDuration(currentTime));
        // The selected state carries the direction: selected for forward, unselected otherwise.
        wardHolder.typeView.setSelected(isForward);
    }

    public void hideWard() {
        wardHolder.root.setVisibility(GONE);
    }

    /**
     * Looks up the three child views once, so each showWardInfo call only sets text and state.
     */
    public static final class WardHolder {
        public final View root;
        public final TextView startTimeView;
        public final TextView targetTimeView;
        public final View typeView;

        public WardHolder(View ward) {
            root = ward;
            startTimeView = root.findViewById(PlayerIds.live_start_time);
            targetTimeView = root.findViewById(PlayerIds.live_target_time);
            typeView = root.findViewById(PlayerIds.live_ward_type);
        }
    }
}
