/*
 * True only for manufacturer "SHARP", exact case, with sdkVersion exactly 29; invoke delegates to
 * matches.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SharpSdk29 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.manufacturer == "SHARP" && deviceInfo.sdkVersion == 29

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
