/*
 * Builds and wires a room activity's modules lazily, by reflection. bindRoomActivity has to run
 * first: it stores the room interface in the shared roomInterfaces map, which wireModule reads
 * when it creates a module. A module created before that call gets neither the interface nor
 * service registration. The map holds activities by weak key, so an entry goes away once its
 * activity is no longer strongly held. findAnnotatedInstance finds the field, and readFieldValue
 * creates, stores and wires a missing module once.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.conan.BaseRoom
import com.vallenix.zebra.live.room.annotation.RoomInterface
import com.vallenix.zebra.live.room.annotation.RoomModule
import com.vallenix.zebra.live.room.roominterface.RoomInterfaceOwner
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.WeakHashMap

// How RoomModuleInjector reaches a room activity's modules. The activity holds its room interface
// in a field marked @RoomInterface; its module holder (@RoomModuleHolder) holds one field per module
// (@RoomModule). A module field still null is created on first read: a ViewModel through the
// activity's ViewModelProvider (so modules that ask the provider get the same instance), anything
// else through its no-argument constructor. A new module is given the room interface, the activity
// and the activity's lifecycle, and registered for the services it declares (@RoomServiceProvider).

private val roomInterfaces = WeakHashMap<FragmentActivity, IRoomInterface<BaseRoom>>()

/**
 * Reads the activity's room interface and registers the activity itself for the services it
 * provides (the room activity is the RoomViewModelFactory of its modules).
 */
fun bindRoomActivity(activity: FragmentActivity) {
    // Returns without storing anything when the field is missing, its value is null or the value
    // is not an IRoomInterface.
    val roomInterface = findAnnotatedInstance(activity, activity, RoomInterface::class.java) as? IRoomInterface<*> ?: return
    @Suppress("UNCHECKED_CAST")
    roomInterfaces[activity] = roomInterface as IRoomInterface<BaseRoom>
    roomInterface.serviceRegistry.registerModule(activity, false)
}

/**
 * The value of the first field of [holder] (its class or a superclass) carrying [annotation];
 * null when there is none.
 */
fun findAnnotatedInstance(activity: FragmentActivity, holder: Any, annotation: Class<out Annotation>): Any? {
    var clazz: Class<*>? = holder.javaClass
    // Checks subclass fields before superclass fields and stops short of Object.
    while (clazz != null && clazz != Any::class.java) {
        for (field in clazz.declaredFields) {
            // Skips static fields. Within one class the first match in declaredFields order wins,
            // and the JVM does not specify that order.
            if (!Modifier.isStatic(field.modifiers) && field.isAnnotationPresent(annotation)) {
                return readFieldValue(activity, holder, field)
            }
        }
        clazz = clazz.superclass
    }
    return null
}

/**
 * The field's value. A @RoomModule field that is still null gets its module created, wired and
 * stored first; null when it cannot be created.
 */
fun readFieldValue(activity: FragmentActivity, holder: Any, field: Field): Any? {
    field.isAccessible = true
    val current = field.get(holder)
    // Returns a non-null value, or the value of a field without @RoomModule, as read. So each
    // field gets at most one module while its value stays set.
    if (current != null || !field.isAnnotationPresent(RoomModule::class.java)) {
        return current
    }
    // If creation fails the field stays null, and the next read tries again.
    val module = createModule(activity, field.type) ?: return null
    field.set(holder, module)
    wireModule(activity, module)
    return module
}

private fun createModule(activity: FragmentActivity, type: Class<*>): Any? {
    if (Modifier.isAbstract(type.modifiers) || type.isInterface) {
        return null
    }
    // Exceptions from the provider or the constructor, such as a missing no-argument constructor,
    // become null.
    return runCatching {
        if (ViewModel::class.java.isAssignableFrom(type)) {
            @Suppress("UNCHECKED_CAST")
            ViewModelProvider(activity).get(type as Class<ViewModel>)
        } else {
            type.getDeclaredConstructor().let {
                it.isAccessible = true
                it.newInstance()
            }
        }
    }.getOrNull()
}

private fun wireModule(activity: FragmentActivity, module: Any) {
    // Null when bindRoomActivity has not stored an interface for this activity.
    val roomInterface = roomInterfaces[activity]
    if (roomInterface != null) {
        if (module is RoomInterfaceOwner) {
            module.inject(roomInterface)
        }
        roomInterface.serviceRegistry.registerModule(module, false)
    }
    if (module is BaseModelView) {
        module.injectActivity(activity)
    }
    if (module is LifecycleObserver) {
        activity.lifecycle.addObserver(module)
    }
}
