package unnamed

object SdkAtMost22Alt : LambdaBase(1), Function1<DeviceInfo, Boolean> {
    /**
     * At most 22, inclusive.
     */
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.sdkVersion <= 22

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
