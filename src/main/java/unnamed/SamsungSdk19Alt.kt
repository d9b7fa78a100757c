/*
 * Same test as SamsungSdk19: manufacturer "samsung" and sdkVersion 19; "Samsung" with a capital
 * fails.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SamsungSdk19Alt : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.manufacturer == "samsung" && deviceInfo.sdkVersion == 19

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
