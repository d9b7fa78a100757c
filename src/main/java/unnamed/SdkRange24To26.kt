/*
 * True for any manufacturer when sdkVersion is 24, 25 or 26; 23 and 27 both return false.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SdkRange24To26 : Lambda<Boolean>(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean {
        val sdkVersion = deviceInfo.sdkVersion
        return 24 <= sdkVersion && 26 >= sdkVersion
    }

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
