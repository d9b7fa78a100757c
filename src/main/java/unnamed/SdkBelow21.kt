/*
 * Strict bound: true for sdkVersion up to 20, false at 21; manufacturer is not consulted.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkBelow21 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.sdkVersion < 21

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
