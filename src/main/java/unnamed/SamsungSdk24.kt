/*
 * True only for manufacturer "samsung" and sdkVersion exactly 24; sdkVersion 23 or 25 returns
 * false.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SamsungSdk24 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.manufacturer == "samsung" && deviceInfo.sdkVersion == 24

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
