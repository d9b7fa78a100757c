/*
 * Three fixed int constants that callers can reference by name instead of repeating the raw
 * values.
 */
package unnamed;

@SuppressWarnings({"unused", "MethodReturnAlwaysConstant", "unneeded"})
public final class AppResourceIds {
    public static final int GitHash = 0x7f110000;
    public static final int application_error_exit = 0x7f110056;
    public static final int application_error_restart = 0x7f110057;
}
