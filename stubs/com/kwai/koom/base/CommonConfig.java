// Stand-in for KOOM's common config (not the library): what every monitor shares. The app's builder calls and
// the minified getters (k = keys of a SharedPreferences, f = logger, e = log) are as the app calls them.
package com.kwai.koom.base;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class CommonConfig {
    final Application application;
    final Function0<String> versionNameInvoker;
    final boolean sdkVersionMatch;
    private final Logger logger = new Logger() {};
    private final Log log = new Log() {};

    private CommonConfig(Builder b) {
        application = b.application;
        versionNameInvoker = b.versionNameInvoker;
        sdkVersionMatch = b.sdkVersionMatch;
    }

    public Function1<SharedPreferences, Set<String>> k() { return sp -> sp.getAll().keySet(); }

    public Logger f() { return logger; }

    public Log e() { return log; }

    /** The executor monitors run their work on; none is configured, so they start their own threads. */
    public Function0<ExecutorService> getExecutorServiceInvoker() { return null; }

    public static class Builder {
        private Application application;
        private Function0<String> versionNameInvoker;
        private boolean sdkVersionMatch;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setVersionNameInvoker(Function0<String> invoker) {
            versionNameInvoker = invoker;
            return this;
        }

        /** Whether this Android version is one the monitors support. */
        public Builder setSdkVersionMatch(boolean match) {
            sdkVersionMatch = match;
            return this;
        }

        public CommonConfig build() {
            if (application == null || versionNameInvoker == null) throw new IllegalStateException("application and versionNameInvoker are required");
            return new CommonConfig(this);
        }
    }
}
