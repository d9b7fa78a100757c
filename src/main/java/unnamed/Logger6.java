/*
 * A logging contract with verbose, debug, info, warning and error calls, each taking two strings
 * and optionally a Throwable, plus a priority check.
 */
package unnamed;

public interface Logger6 {
    void v(String msg, String msg2);

    void w(String msg, String msg2);

    void d(String msg, String msg2);

    void v(String msg, String msg2, Throwable e);

    void w(String msg, String msg2, Throwable e);

    void i(String msg, String msg2);

    void e(String msg, String msg2, Throwable e);

    void d(String msg, String msg2, Throwable e);

    void e(String msg, String msg2);

    boolean isLoggable(int priority);
}
