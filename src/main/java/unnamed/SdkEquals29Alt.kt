/*
 * Identical to SdkEquals29: only sdkVersion 29 matches, and manufacturer is ignored.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkEquals29Alt : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.sdkVersion == 29

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
