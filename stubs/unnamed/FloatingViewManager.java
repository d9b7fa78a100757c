// Stand-in for EnFloatingView's FloatingView manager (not the library), under the name the app uses: one
// floating view, laid over the content of the activity it is attached to.
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.imuxuan.floatingview.FloatingMagnetView;

public class FloatingViewManager {
    private static final FloatingViewManager INSTANCE = new FloatingViewManager();
    private FloatingMagnetView view;
    private ViewGroup.LayoutParams layoutParams =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public static FloatingViewManager get() { return INSTANCE; }

    public FloatingViewManager setView(FloatingMagnetView view) {
        this.view = view;
        return this;
    }

    public FloatingMagnetView getView() { return view; }

    public FloatingViewManager setLayoutParams(ViewGroup.LayoutParams params) {
        layoutParams = params;
        if (view != null) view.setLayoutParams(params);
        return this;
    }

    /** Moves the view onto the activity's content frame. */
    public FloatingViewManager attach(Activity activity) {
        ViewGroup container = activity.findViewById(android.R.id.content);
        if (view == null || container == null || view.getParent() == container) return this;
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view, layoutParams);
        return this;
    }

    public FloatingViewManager detach(Activity activity) {
        ViewGroup container = activity.findViewById(android.R.id.content);
        if (view != null && container != null && view.getParent() == container) container.removeView(view);
        return this;
    }

    /** Drops the view (taking it off whatever it is on). */
    public FloatingViewManager release() {
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        return this;
    }
}
