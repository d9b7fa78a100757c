/*
 * Strict bound: sdkVersion 21 matches, 22 does not; manufacturer plays no part in the result.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkBelow22 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.sdkVersion < 22

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
