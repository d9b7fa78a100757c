/*
 * Keeps two registries of services keyed by interface class. One is a process-wide concurrent map
 * in the companion, used through register and get. The other is a per-instance map, filled by
 * registerService or registerModule and read by getService. registerModule reads a module's
 * RoomServiceProvider annotation and registers the module under each declared type it implements.
 * Problems go through warn, which throws in debug builds and only logs otherwise.
 */
package unnamed

import com.vallenix.zebra.live.service.RoomServiceProvider

/**
 * 所有注册到Mediator的服务都放在这。
 *
 * 注册接口类型：RoomModule子类，和 RoomServiceProvider 注解声明的类型，必须都要实现。否则会告警（debug下抛异常）
 *
 */
class ServiceRegistry {

    companion object {
        /** App-wide services other modules look up by type (outside any live room). */
        private val appServices = java.util.concurrent.ConcurrentHashMap<Class<*>, Any>()

        @JvmStatic
        fun <T : Any> register(serviceClass: Class<T>, service: T) {
            // A later registration for the same class silently replaces the earlier one.
            appServices[serviceClass] = service
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> get(serviceClass: Class<T>): T? = appServices[serviceClass] as T?
    }

    private val services: MutableMap<Class<*>, Any> = mutableMapOf()

    fun <T : Any> registerService(serviceClass: Class<T>, service: T) {
        // In debug the warning throws before the map changes, so the first entry stays; in release
        // it is logged and the new service replaces it.
        if (services.containsKey(serviceClass)) {
            warn("service [${serviceClass.simpleName}] is registered! make sure the service is unique")
        }
        services[serviceClass] = service
    }

    fun registerModule(service: Any, crashOnServiceNotValid: Boolean) {
        val annotation = service::class.java.getAnnotation(RoomServiceProvider::class.java)
        if (annotation != null) {
            val arrayClasses = annotation.value
            // In debug an unimplemented type throws inside the loop, so types earlier in the array
            // stay registered.
            arrayClasses.forEach {
                val refClass = it.java
                if (refClass.isInstance(service)) {
                    @Suppress("UNCHECKED_CAST")
                    registerService(refClass as Class<Any>, service)
                } else {
                    warn("RoomModule [${service::class.java.simpleName}] not implement declared Service [${refClass.simpleName}]")
                }
            }
        } else {
            if (crashOnServiceNotValid) {
                warn("service [${service::class.java.simpleName}] not annotated by RoomServiceProvider")
            }
        }
    }

    fun <T : Any> getService(serviceClass: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return services[serviceClass] as T?
    }

    private fun warn(msg: String) {
        if (AppContextHolder.getInstance().isDebug()) {
            throw RoomException(msg)
        } else {
            AppLog.d("RoomMediator/warning", msg)
        }
    }
}
