/*
 * Wraps a lambda as a Runnable. run calls the lambda and drops its result.
 */
package unnamed

internal class FunctionRunnable(
    private val function: () -> Any
) : Runnable {

    override fun run() {
        function()
    }
}
