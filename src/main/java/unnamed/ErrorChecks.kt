/*
 * Returns normally only when the exception's sink is this very sink object, compared by identity;
 * otherwise it throws the exception.
 */
package unnamed

fun verifyMatch(exception: SinkMismatchException, sink: SuspendSink<*>) {
    if (exception.sink !== sink) {
        throw exception
    }
}
