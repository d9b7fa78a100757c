package unnamed

@Deprecated("")
fun CombinedCallbacks.wrapLegacy(): CombinedCallbacks =
    HostAwareRouter(this)

/**
 * Wrapping is delegated to the shared AppConfig3 instance.
 */
fun CombinedCallbacks.wrapWithFactory(): CombinedCallbacks =
    AppConfig3.instance().wrap(this)
