/*
 * True for manufacturer "samsung" with sdkVersion anywhere in 19..29, both ends included; 18 and
 * 30 fail.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SamsungSdkRange19To29 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.manufacturer == "samsung" && deviceInfo.sdkVersion in 19..29

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
