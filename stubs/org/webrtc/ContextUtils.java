// Stand-in for the WebRTC fork's org.webrtc.ContextUtils (not the library): holds the application context.
package org.webrtc;

import android.content.Context;

public class ContextUtils {
    private static Context applicationContext;

    public static void initialize(Context context) {
        if (context == null) throw new IllegalArgumentException("Application context cannot be null");
        // This stub keeps the application context whenever the given context has one; the
        // library's ContextUtils stores the context exactly as passed.
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getApplicationContext() { return applicationContext; }
}
