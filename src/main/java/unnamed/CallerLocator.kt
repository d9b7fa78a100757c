/*
 * Locates the caller's stack frame from a fresh exception's trace, keyed on CallerMarker's simple
 * name.
 */
package unnamed

/**
 * 调用链定位器
 */
class CallerLocator {

    /**
     * 获取调用者所在栈帧
     */
    fun getCallerFrame(): StackTraceElement {
        return StackTraceUtils.findFrame(
            Exception(), CallerMarker::class.java.simpleName
        )
    }
}
