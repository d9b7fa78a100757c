/*
 * Writes error-level log lines whose tag names the calling class, method and line, read from a
 * fixed depth of the current thread's stack.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public class Logger8 {
    public static String tagPrefix = "";
    public static void log( String message ) {
        String text = message;
        if (text == null) {
            text = "null";
        }
        Log.e(formatElement(getCallerElement()), text);
    }
    public static String formatElement(StackTraceElement element) {
        String fileName = element.getClassName();
        // Keeps the simple class name, so a.b.Foo becomes Foo; a name with no dot stays whole
        // because lastIndexOf gives -1.
        fileName = fileName.substring(fileName.lastIndexOf(".") + 1);
        String tag = String.format("%s.%s(L:%d)", fileName, element.getMethodName(), element.getLineNumber());
        if (!TextUtils.isEmpty(tagPrefix)) {
            tag = tagPrefix + ":" + tag;
        }
        return tag;
    }

    public static StackTraceElement getCallerElement() {
        // The fixed index relies on the exact frames of log, so calling this from another path
        // tags a different frame.
        return Thread.currentThread().getStackTrace()[4];
    }
}
