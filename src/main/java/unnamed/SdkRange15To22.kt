/*
 * True for any manufacturer when sdkVersion is between 15 and 22 inclusive; 14 and 23 both return
 * false.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkRange15To22 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean {
        val sdkVersion = deviceInfo.sdkVersion
        return 15 <= sdkVersion && 22 >= sdkVersion
    }

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
