/*
 * True for manufacturer "samsung" with sdkVersion 22 or 23; any other manufacturer returns false.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SamsungSdkRange22To23 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.manufacturer == "samsung" && deviceInfo.sdkVersion in 22..23

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
