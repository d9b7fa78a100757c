/*
 * True for any manufacturer when sdkVersion is between 15 and 28 inclusive; 14 and 29 both return
 * false.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkRange15To28 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean {
        val sdkVersion = deviceInfo.sdkVersion
        return 15 <= sdkVersion && 28 >= sdkVersion
    }

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
