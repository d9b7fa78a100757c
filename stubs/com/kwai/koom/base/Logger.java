// Stand-in for KOOM's com.kwai.koom.base.Logger (not the library): where monitors report stat and exception
// events; both do nothing unless overridden. Minified member names as the app calls them.
package com.kwai.koom.base;

public interface Logger {
    /** A custom stat event; flag: report at once. */
    default void a(String key, String value, boolean flag) {}

    /** An exception event of the given type. */
    default void b(String message, int type) {}

    /** Default-argument forms. */
    final class a {
        /** a(key, value) with flag false. */
        public static void b(Logger logger, String key, String value) { logger.a(key, value, false); }
    }
}
