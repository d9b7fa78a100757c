package unnamed

/**
 * 统一的包装工厂：用于将基础 Router 按 scheme / native / host_any 分别包装。
 */
fun Router.wrapScheme(): Router {
    // Each call adds one layer, so wrapping twice nests two wrappers.
    return AppRouter(this)
}

fun Router.wrapNative(): Router {
    return NativeCallbacks(this)
}

fun Router.wrapHostAny(): Router {
    return HostAnyRouter(this)
}
