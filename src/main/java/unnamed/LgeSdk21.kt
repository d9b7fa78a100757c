/*
 * True only for manufacturer "LGE" with sdkVersion exactly 21; a case mismatch such as "lge"
 * fails.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object LgeSdk21 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.manufacturer == "LGE" && deviceInfo.sdkVersion == 21

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
