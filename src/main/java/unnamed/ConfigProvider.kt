package unnamed

object ConfigProvider {
  private val lazyConfig = lazy {
    // Built only on first access to config, then the same instance is reused.
    CarpConfig(
      nThreads = 20,
      bufferLimit = 1024 * 1000,
      requestTimeoutMillis = 5 * 1000L,
      batchSize = 1000,
      featureSnapshotDelayMillis = 20 * 1000L,
      maxWriteTimes = 5,
      fileSizeLimit = 32 * 1024L,
      minRequestGapMillis = 10 * 1000,
      requestTimeoutScaleInMillis = 45 * 1000,
      avoidOutsideTime = 7 * 24 * 60 * 60 * 1000L
    )
  }
  val config: CarpConfig
    get() = lazyConfig.value
}
