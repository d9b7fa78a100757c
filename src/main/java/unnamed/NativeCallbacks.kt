/*
 * Only the title "native" is set here; the interception itself comes from RouterSchemeInterceptor
 * wrapping realRouter.
 */
package unnamed

/**
 * Takes "native://" uris (as the web pages and the live entry open them) and hands them on under
 * the wrapped router's scheme.
 */
class NativeCallbacks(realRouter: Router) : RouterSchemeInterceptor(realRouter) {
    override val title: String
        get() = "native"
}
