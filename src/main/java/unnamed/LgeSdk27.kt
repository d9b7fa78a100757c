/*
 * True only for manufacturer "LGE" with sdkVersion exactly 27; invoke delegates to matches for
 * function-style use.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object LgeSdk27 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.manufacturer == "LGE" && deviceInfo.sdkVersion == 27

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
