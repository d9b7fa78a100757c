/*
 * Snaps readings from Android's OrientationEventListener to quarter turns and calls the current
 * listener only when the snapped value changes.
 */
package com.vallenix.engine.common.util;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Device orientation snapped to 0, 90, 180 or 270 degrees; the listener hears each change while
 * enabled.
 */
public class OrientationManager {
    public interface IOrientationListener {
        void onOrientationChanged(int orientation);
    }

    private final OrientationEventListener eventListener;
    private volatile IOrientationListener listener;
    /**
     * Starts at -1 so the first known reading is reported. disable keeps the last value, so
     * re-enabling at the same angle reports nothing.
     */
    private int orientation = -1;

    public OrientationManager(Context context) {
        eventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Adding 45 rounds to the nearest quarter turn and % 4 folds 360 back to 0: 44
                // gives 0, 45 gives 90, 314 gives 270 and 315 gives 0.
                int snapped = ((degrees + 45) / 90 % 4) * 90;
                if (snapped != orientation) {
                    orientation = snapped;
                    // Read once so a concurrent clear cannot null the listener between the check
                    // and the call.
                    IOrientationListener l = listener;
                    if (l != null) {
                        l.onOrientationChanged(snapped);
                    }
                }
            }
        };
    }

    public void setOrientationListener(IOrientationListener listener) {
        this.listener = listener;
    }

    public void enable() {
        if (eventListener.canDetectOrientation()) {
            eventListener.enable();
        }
    }

    public void disable() {
        eventListener.disable();
    }

    /** Stops listening and forgets the listener. */
    public void clear() {
        disable();
        listener = null;
    }
}
