/*
 * Same result as SdkEquals28: sdkVersion exactly 28 matches regardless of manufacturer.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkEquals28Alt : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.sdkVersion == 28

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
