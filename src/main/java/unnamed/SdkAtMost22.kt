package unnamed

object SdkAtMost22 : LambdaBase(1), Function1<DeviceInfo, Boolean> {
    /**
     * 22 matches; there is no lower bound.
     */
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.sdkVersion <= 22

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
