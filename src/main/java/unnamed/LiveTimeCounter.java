/*
 * Shows a playback position and a total duration in two text views, either as a single update
 * through updateTime or as a clock that ticks once a second when run is posted to its handler.
 * Each run redraws the current values, adds one second to position and schedules itself again.
 * stop removes any pending tick. updateTime also removes pending ticks, so calling it from outside
 * stops the clock until run is posted again.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

public class LiveTimeCounter extends TextBinderHost implements Runnable{

    public TextView totalTimeView;

    public long duration;
    public long position;
    public Handler handler;
    public boolean countDown;
    public TextBinder textBinder;

    public LiveTimeCounter(View view) {
        super();
        // A Handler built without a Looper uses the calling thread's looper, so the counter must
        // be created on a thread that has one.
        this.handler = new Handler();
        this.countDown = false;
        this.totalTimeView = (TextView) view.findViewById(LiveViewIds.live_total_time);
        this.textBinder = TextBinder.of(view);
        this.attach(textBinder);
    }

    public LiveTimeCounter setCountDown(boolean countDown) {
        this.countDown = countDown;
        updateTime(position, duration);
        return this;
    }

    public LiveTimeCounter updateTime(long position, long duration) {
        if (countDown) {
            // In countdown mode the position is clamped to the duration: for example, position
            // 65000 with duration 60000 stores and shows 60000.
            position = Math.min(position, duration);
        }
        this.position = position;
        this.duration = duration;
        handler.removeCallbacks(this);
        // A String tag on the total-time view serves as a prefix before the formatted duration; a
        // tag of any other type makes this cast throw.
        String hint = (String) totalTimeView.getTag();
        if (hint == null) {
            hint = "";
        }
        // When the layout has no separate split view, the "/" separator is written into the
        // total-time text itself.
        if (textBinder.findView(LiveIds.live_time_split) == null) {
            textBinder.setText(LiveViewIds.live_total_time, "/" + String.format(hint + "%s", TimeFormatUtils.format(duration)));
        } else {
            textBinder.setText(LiveViewIds.live_total_time, String.format(hint + "%s", TimeFormatUtils.format(duration)));
        }
        textBinder.setText(LiveViewIds.live_count_time, TimeFormatUtils.format(position));
        return this;
    }

    @Override
    public void run() {
        updateTime(position, duration);
        // Advances after drawing, so the first tick shows the starting position and each later
        // tick shows one second more.
        position += 1000L;
        handler.postDelayed(this, 1000L);
    }

    public LiveTimeCounter stop() {
        handler.removeCallbacks(this);
        return this;
    }
}
