package unnamed;

import android.app.Activity;

/**
 * {@link ActivityCallback} that does nothing with the activity.
 */
@SuppressWarnings("WeakerAccess")
public final class ActivityEventHandler implements ActivityCallback {

    @Override
    public void onActivity(Activity activity) {
    }
}
