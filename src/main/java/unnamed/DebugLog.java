/*
 * Logging hooks whose methods all do nothing. getStatusCode ignores its URL and always returns -1,
 * so callers never get a real status.
 */
package unnamed;

public final class DebugLog {
   public static void logEvent(String eventName, Object data1, Object data2) {
   }

   public static void logEventWithParams(String eventName, Object args, Object kwargs, Object data) {
   }

   public static int getStatusCode(String url) {
      return -1;
   }

   public static void logMetric(String label, int value) {
   }

   public static void logInfo(String message) {
   }

   public static void flushLogs() {
   }
}
