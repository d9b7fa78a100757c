/*
 * True for any manufacturer when sdkVersion is between 16 and 24 inclusive; 15 and 25 both return
 * false.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkRange16To24 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean {
        val sdkVersion = deviceInfo.sdkVersion
        return 16 <= sdkVersion && 24 >= sdkVersion
    }

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
