package unnamed;

import android.app.Activity;

/**
 * {@link ActivityListener} that does nothing with the activity.
 */
@SuppressWarnings("WeakerAccess")
public final class ActivityEventHandler implements ActivityListener {

    @Override
    public void onActivity(Activity activity) {
    }
}
