/*
 * Matches manufacturer "samsung" at sdkVersion 19 only, identical in result to SamsungSdk19 and
 * SamsungSdk19Alt.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SamsungSdk19Second : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.manufacturer == "samsung" && deviceInfo.sdkVersion == 19

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
