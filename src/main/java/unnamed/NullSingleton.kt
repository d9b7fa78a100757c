/*
 * Single shared BaseValue instance, declared as a Kotlin object.
 */
package unnamed

public object NullSingleton : BaseValue()
