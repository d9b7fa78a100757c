/*
 * Wraps MMKV initialization, which must run before any other MMKV use in the app.
 */
package unnamed

import android.app.Application
import com.tencent.mmkv.MMKV

/** The app's key-value storage; ready once [initialize] has run with the application. */
object StorageManager {
    fun initialize(application: Application) {
        MMKV.initialize(application)
    }
}
