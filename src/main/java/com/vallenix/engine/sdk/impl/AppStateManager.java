/*
 * Works out whether the app has any started activity by counting activity starts minus stops. It
 * registers itself for lifecycle events in its constructor. The count going from 0 to 1 reports a
 * move to the foreground, and going from 1 to 0 reports a move to the background.
 */
package com.vallenix.engine.sdk.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

public class AppStateManager implements Application.ActivityLifecycleCallbacks {

    public interface AppStateCallbacks {
        void onAppBackground();
        void onAppForeground();
    }

    /**
     * Zero before any activity starts, so isAppBackground() reports true until the first
     * onActivityStarted.
     */
    private AtomicInteger activityStartNum = new AtomicInteger(0);
    private AppStateCallbacks callbacks;

    public AppStateManager(Application application, AppStateCallbacks callbacks) {
        this.callbacks = callbacks;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // getAndAdd returns the count before the increment, so only the first started activity
        // fires the callback. When switching from activity A to activity B, B starts (1 to 2)
        // before A stops (2 to 1), so neither callback fires.
        if (activityStartNum.getAndAdd(1) == 0) {
            callbacks.onAppForeground();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activityStartNum.decrementAndGet() == 0) {
            callbacks.onAppBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public boolean isAppBackground() {
        return activityStartNum.get() == 0;
    }
}
