package unnamed

object SdkRange15To22 : LambdaBase(1), Function1<DeviceInfo, Boolean> {
    fun matches(deviceInfo: DeviceInfo): Boolean {
        val sdkVersion = deviceInfo.sdkVersion
        // Inclusive on both ends: 15 and 22 match, 23 does not.
        return 15 <= sdkVersion && 22 >= sdkVersion
    }

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
