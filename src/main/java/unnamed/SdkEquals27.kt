/*
 * True only when sdkVersion equals 27 exactly; manufacturer is never examined, so 26 and 28 fail.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkEquals27 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.sdkVersion == 27

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
