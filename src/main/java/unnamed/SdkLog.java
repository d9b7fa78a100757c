/*
 * Sends error and debug messages to Android Log only while one static flag, off by default, is
 * enabled; each tag gets a fixed prefix.
 */
package unnamed;

import android.util.Log;

public class SdkLog {
   public static final SdkLog INSTANCE = new SdkLog();
   public static boolean enabled = false;

   public static void logError(String tag, String message) {
      if (enabled) {
         StringBuilder builder = new StringBuilder();
         builder.append("");
         // Appending after the empty string leaves message unchanged, with null written as the
         // text "null".
         builder.append(message);
         Log.e("CMCC-SDK:" + tag, builder.toString());
      }

   }

   public static void logDebug(String tag, String message) {
      if (enabled) {
         StringBuilder builder = new StringBuilder();
         builder.append("");
         builder.append(message);
         Log.d("CMCC-SDK:" + tag, builder.toString());
      }

   }

   public static void setEnabled(boolean value) {
      enabled = value;
   }
}
