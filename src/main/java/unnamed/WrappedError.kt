package unnamed

/**
 * 包装原始异常的 Error
 */
class WrappedError(message: String, cause: Throwable) : Error(message, cause)
