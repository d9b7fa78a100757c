/*
 * One process-wide flag with no persistence here, so it is false again each time the process
 * starts.
 */
package unnamed

/**
 * Holds whether the eye-shield (dark) tint is on. EyeShieldFragmentCallbacks and
 * EyeShieldStatusBar read it to decide whether to lay the eye_shield mask over screens and dialogs;
 * off until something switches it on.
 */
object ThemeManager {
    @JvmStatic
    var enableDarkMode: Boolean = false
}
