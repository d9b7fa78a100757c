/*
 * Stand-in for the device data-collection SDK the app starts after the privacy agreement
 * (CollectorManager / DataCollector / DeviceInfoCollector); the SDK is not served. Collection is
 * off: CollectorManager.isEnabled is false, so the app never starts the collectors, and they
 * collect nothing.
 */
package unnamed

import android.app.Application
import kotlin.Unit

object CollectorManager {
    val isEnabled: Boolean = false
}

object DataCollector {
    fun initialize(application: Application) = Unit
}

object DeviceInfoCollector {
    fun initialize() = Unit
}
