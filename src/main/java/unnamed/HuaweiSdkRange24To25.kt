/*
 * True only when manufacturer equals "HUAWEI" exactly and sdkVersion is 24 or 25; invoke just
 * forwards to matches.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object HuaweiSdkRange24To25 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.manufacturer == "HUAWEI" && deviceInfo.sdkVersion in 24..25

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
