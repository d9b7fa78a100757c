package unnamed

/**
 * 包装一个失败时抛出的 [throwable]
 */
class FailureResult(@JvmField val throwable: Throwable) : FailureMarker
