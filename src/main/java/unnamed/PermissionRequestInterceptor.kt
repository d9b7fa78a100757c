/*
 * An interceptor that never calls chain.start() ends the request with itself.
 */
package unnamed

/**
 * One step of a permission request: handles the request held by the chain, then either answers it
 * or calls chain.start() to hand it to the next interceptor.
 */
interface PermissionRequestInterceptor {
    fun intercept(chain: PermissionRequester.InterceptorChain)
}
