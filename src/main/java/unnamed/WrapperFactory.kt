package unnamed

/**
 * 统一的包装工厂：用于将基础 CombinedCallbacks 按 scheme / native / host_any 分别包装。
 */
fun CombinedCallbacks.wrapScheme(): CombinedCallbacks {
    // Each call adds one layer, so wrapping twice nests two wrappers.
    return AppRouter(this)
}

fun CombinedCallbacks.wrapNative(): CombinedCallbacks {
    return NativeCallbacks(this)
}

fun CombinedCallbacks.wrapHostAny(): CombinedCallbacks {
    return HostAnyRouter(this)
}
