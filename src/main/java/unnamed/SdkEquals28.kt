/*
 * True only when sdkVersion equals 28, for any manufacturer; 27 and 29 fail.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkEquals28 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.sdkVersion == 28

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
