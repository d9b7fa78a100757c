/*
 * Turns a failure to create the Main dispatcher into a MissingMainDispatcherFailure while DEBUG is
 * true, and otherwise throws. tryCompose wraps createDispatcher this way, and isFailure detects
 * the result by checking the type of what getImmediate returns.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

@JvmField
internal val DEBUG = true

public fun createFailure(cause: Throwable? = null, errorHint: String? = null): MissingMainDispatcherFailure {
    if (DEBUG) {
        // Hand back a placeholder dispatcher instead of failing right away
        return MissingMainDispatcherFailure(cause, errorHint)
    }

    // With DEBUG false, a given cause is rethrown as is; only a null cause leads to the generic
    // IllegalStateException.
    if (cause != null) throw cause
    missingMainDispatcher()
}

@InternalCoroutinesApi
public fun DispatcherFactory.tryCompose(factories: List<DispatcherFactory>): MainDispatcher = try {
    createDispatcher(factories)
} catch (e: Throwable) {
    createFailure(e, errorHint())
}

@InternalCoroutinesApi
public fun MainDispatcher.isFailure(): Boolean = getImmediate() is MissingMainDispatcherFailure

public fun missingMainDispatcher(): Nothing =
    throw IllegalStateException(
        "Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' " +
                "and ensure it has the same version as 'kotlinx-coroutines-core'"
    )
