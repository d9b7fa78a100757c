/*
 * True for any manufacturer when sdkVersion is between 24 and 29 inclusive; 23 and 30 both return
 * false.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkRange24To29 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean {
        val sdkVersion = deviceInfo.sdkVersion
        return 24 <= sdkVersion && 29 >= sdkVersion
    }

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
