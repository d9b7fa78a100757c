/*
 * Loads every ExceptionHandlerService once when the value is initialized, and forwards a throwable
 * to the current thread's uncaught-exception handler.
 */
package unnamed

import java.util.ServiceLoader

public val serviceProviders: Collection<ExceptionHandlerService> =
    ServiceLoader.load(
        ExceptionHandlerService::class.java,
        ExceptionHandlerService::class.java.classLoader
    ).iterator().asSequence().toList()

public fun dispatchUncaught(throwable: Throwable) {
    val currentThread = Thread.currentThread()
    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, throwable)
}
