/*
 * Hands out service implementations by interface. On object init it reads a generated registry
 * map, whose entries hold a key, an interface class name, an alias and a factory, and indexes
 * those entries. get and getList create each implementation on first request through its factory
 * and cache it in instances. Every later request for the same key gets that same object.
 */
package unnamed

import kotlin.Triple

/**
 * Filled once at object init from ServiceRegistryHelper's getServiceList map, loaded by
 * reflection.
 */
object ServiceLocator {
    private val nameToKey = HashMap<String, String>()
    /**
     * Interface class name to its keys, in registration order.
     */
    private val interfaceToKeys = HashMap<String, ArrayList<String>>()
    private val factories = HashMap<String, () -> Any>()
    private val instances = HashMap<String, Any?>()

    init {
        registerServices()
    }

    @JvmStatic
    operator fun <T : ServiceInterface> get(clazz: Class<T>): T {
        // When several keys share an interface, only the first registered one is used.
        return interfaceToKeys[clazz.name]?.firstOrNull()?.let { key ->
            val impl = instances[key] ?: factories[key]!!().also { instances[key] = it }
            // A type mismatch yields null and ends in the NullPointerException below.
            impl as? T
        } ?: throw NullPointerException("Implementation of ${clazz.name} not found")
    }

    /**
     * Throws only for an unregistered interface; mismatched implementations are silently dropped.
     */
    fun <T : ServiceInterface> getList(clazz: Class<T>): List<T> = interfaceToKeys[clazz.name]
        ?.mapNotNull { key ->
            val impl = instances[key] ?: factories[key]!!().also { instances[key] = it }
            return@mapNotNull impl as? T
        }
        .let { it ?: throw NullPointerException("Implementation of ${clazz.name} not found") }

    /**
     * Runs once, from init; a missing registry class or method throws here, and the object then
     * fails to initialise.
     */
    private fun registerServices() {
        // The registry is generated into the app; it is looked up by name, so this locator does not
        // depend on the services it lists.
        val registry = Class.forName("com.bramenia.android.leo.service.compiler.ServiceRegistryHelper")
        registry.getDeclaredMethod("getServiceList")
            .invoke(registry.getConstructor().newInstance()).let { services ->
                (services as Map<String, Triple<String, String, () -> Any>>).forEach { (key, pair) ->
                    val (className, alias, factory) = pair
                    // Blank aliases never enter the name map.
                    if (!alias.isBlank()) {
                        nameToKey[alias] = key
                    }
                    // Keys under one interface keep their insertion order, which decides what get
                    // returns.
                    interfaceToKeys.getOrPut(className) { ArrayList() }.add(key)
                    factories[key] = factory
                }
            }
    }
}
