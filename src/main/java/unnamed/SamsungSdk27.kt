/*
 * True only for manufacturer "samsung" and sdkVersion exactly 27; invoke forwards to matches
 * unchanged.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SamsungSdk27 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.manufacturer == "samsung" && deviceInfo.sdkVersion == 27

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
