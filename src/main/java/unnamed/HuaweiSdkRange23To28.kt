/*
 * True only when manufacturer equals "HUAWEI" exactly and sdkVersion lies in 23..28; 22 and 29
 * both fail.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object HuaweiSdkRange23To28 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.manufacturer == "HUAWEI" && deviceInfo.sdkVersion in 23..28

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
