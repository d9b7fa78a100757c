package unnamed

object SdkAtMost19Copy : LambdaBase(1), Function1<DeviceInfo, Boolean> {
    /**
     * Inclusive upper bound: 19 matches and 20 does not.
     */
    fun matches(deviceInfo: DeviceInfo): Boolean = deviceInfo.sdkVersion <= 19

    override fun invoke(deviceInfo: DeviceInfo): Boolean = matches(deviceInfo)
}
