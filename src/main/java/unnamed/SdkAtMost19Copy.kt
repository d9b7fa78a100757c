/*
 * Same check as SdkAtMost19: sdkVersion at most 19 matches, regardless of manufacturer.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkAtMost19Copy : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.sdkVersion <= 19

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
