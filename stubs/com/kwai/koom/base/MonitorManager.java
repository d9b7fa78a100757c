// Stand-in for KOOM's MonitorManager (not the library): holds the common config and the monitors' configs.
// Minified names as the app calls them: c (the manager) and c() (its config), e = init the common config,
// g = application created, a = add a monitor config, b = the application.
package com.kwai.koom.base;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public final class MonitorManager {
    public static final MonitorManager c = new MonitorManager();
    public static CommonConfig commonConfig;
    private static final List<Object> monitorConfigs = new ArrayList<>();

    private MonitorManager() {}

    public CommonConfig c() { return commonConfig; }

    public static synchronized void e(CommonConfig config) { commonConfig = config; }

    /** The application is created: the config must be set by now (the monitors added later start themselves). */
    public static synchronized void g() {
        if (commonConfig == null) throw new IllegalStateException("MonitorManager.e(config) must run first");
    }

    public static synchronized void a(Object monitorConfig) { monitorConfigs.add(monitorConfig); }

    public static Application b() { return commonConfig.application; }
}
