package unnamed

@Deprecated("")
fun Router.wrapLegacy(): Router =
    HostAwareRouter(this)

/**
 * Wrapping is delegated to the shared RouterConfig instance.
 */
fun Router.wrapWithFactory(): Router =
    RouterConfig.instance().wrap(this)
