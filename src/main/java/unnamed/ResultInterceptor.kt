/*
 * Wraps a permission request's callbacks so that a denial first records the requested permissions
 * and then runs the original denial handler. The request then proceeds down the chain.
 */
package unnamed

class ResultInterceptor : PermissionRequestInterceptor {

    override fun intercept(chain: PermissionRequester.InterceptorChain) {

        val request = chain.permissionRequest

        // The originals are captured before being replaced, so each wrapper calls the earlier
        // callback rather than itself.
        val onAllowed = request.onAllowed

        request.onAllowed = {

            onAllowed?.invoke()
        }

        val onDenied = request.onDenied

        request.onDenied = { result: Map<String, Boolean> ->

            PermissionRequests.recordRequested(*request.permissions)

            onDenied?.invoke(result)
        }

        chain.start()
    }
}
