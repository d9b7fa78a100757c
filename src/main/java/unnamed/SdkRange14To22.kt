/*
 * True for any manufacturer when sdkVersion is between 14 and 22 inclusive; 13 and 23 both return
 * false.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkRange14To22 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean {
        val sdkVersion = deviceInfo.sdkVersion
        return 14 <= sdkVersion && 22 >= sdkVersion
    }

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
