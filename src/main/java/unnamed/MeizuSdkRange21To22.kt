/*
 * True when manufacturer equals "Meizu", compared case-sensitively, and sdkVersion is 21 or 22,
 * both bounds inclusive.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object MeizuSdkRange21To22 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.manufacturer == "Meizu" && deviceInfo.sdkVersion in 21..22

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
