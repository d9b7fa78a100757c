package unnamed

/**
 * 非法访问的异常
 */
class IllegalAccessWrapperException(cause: IllegalAccessException) : Exception(cause)
