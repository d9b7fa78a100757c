package unnamed

import kotlin.reflect.KClass

/**
 * Checked cast to T: any non-instance, including null, throws ClassCastException.
 */
fun <T : Any> KClass<T>.castTo(value: Any?): T {
    if (!isInstance(value)) {
        throw ClassCastException("Value cannot be cast to $qualifiedName")
    }
    return value as T
}
