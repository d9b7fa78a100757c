/*
 * True for any manufacturer when sdkVersion is between 15 and 27 inclusive; 14 and 28 both return
 * false.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkRange15To27 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean {
        val sdkVersion = deviceInfo.sdkVersion
        return 15 <= sdkVersion && 27 >= sdkVersion
    }

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
