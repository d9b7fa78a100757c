package unnamed

/**
 * Implementors expose their context element to callers.
 */
interface HasCoroutineContext {
    val coroutineContext: ContextElement
}
