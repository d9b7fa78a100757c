package unnamed

@Deprecated("")
fun CombinedCallbacks.wrapLegacy(): CombinedCallbacks =
    HostAwareRouter(this)

/**
 * Wrapping is delegated to the shared RouterConfig instance.
 */
fun CombinedCallbacks.wrapWithFactory(): CombinedCallbacks =
    RouterConfig.instance().wrap(this)
