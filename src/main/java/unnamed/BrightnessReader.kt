/*
 * Reads the system screen brightness setting through the context's content resolver.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings

/**
 * 亮度读取器
 */
class BrightnessReader(
    context: Context
) {
    companion object {
        private const val SETTING_DEFAULT_BRIGHTNESS = 255
    }

    private val contentResolver: ContentResolver = context.contentResolver

    fun getBrightness(): Int {
        // Returns 255 when the setting is missing, so callers always receive a number.
        return Settings.System.getInt(
            contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
            SETTING_DEFAULT_BRIGHTNESS
        )
    }
}
