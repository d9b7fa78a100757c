/*
 * Identical to SdkAtMost22: sdkVersion 22 or lower matches, and manufacturer is not read.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkAtMost22Alt : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.sdkVersion <= 22

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
