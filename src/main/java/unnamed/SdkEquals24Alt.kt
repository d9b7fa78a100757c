/*
 * Same test as SdkEquals24: sdkVersion exactly 24 matches, and manufacturer is ignored.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkEquals24Alt : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.sdkVersion == 24

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
