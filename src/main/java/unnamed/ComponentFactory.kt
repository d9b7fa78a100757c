/*
 * Declares a named, prioritised factory that builds a MainDispatcher from the full factory list;
 * creation may fail with reflection exceptions.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
interface ComponentFactory {
    val name: String?

    val priority: Int

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createFactory(allFactories: List<ComponentFactory>): MainDispatcher
}
