/*
 * Reads and sets the Java accessibility flag of every reflected member behind a Kotlin callable,
 * choosing the members by the callable's kind. isAccessible answers true only when each member
 * found is accessible, and it treats an absent (null) member as accessible. setAccessible writes
 * one value to the same members, so the two functions stay paired branch by branch. A callable
 * that matches no branch throws UnsupportedOperationException.
 */
package unnamed

import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import java.lang.reflect.AccessibleObject

internal object ReflectionAccessibility {
    fun isAccessible(callable: ValueSource<*>): Boolean =
        when (callable) {
            is KMutableProperty -> {
                val field = ReflectMembers.fieldOf(callable)
                val getter = ReflectMembers.getterOf(callable)
                val setter = ReflectMembers.setterOf(callable)
                
                (field == null || field.isAccessible) &&
                    (getter == null || getter.isAccessible) &&
                    (setter == null || setter.isAccessible)
            }
            
            is KProperty -> {
                // For a read-only property whose field and getter are both found, the result stays
                // false until setAccessible(callable, true) has set the flag on both.
                val field = ReflectMembers.fieldOf(callable)
                val getter = ReflectMembers.getterOf(callable)
                
                (field == null || field.isAccessible) &&
                    (getter == null || getter.isAccessible)
            }
            
            is KProperty.Getter -> {
                // An accessor is checked together with the backing field of the property it
                // belongs to.
                val field = ReflectMembers.fieldOf(callable.property)
                // The cast to ValueFlow throws ClassCastException if the accessor does not
                // implement it.
                val method = ReflectMembers.methodOf(callable as ValueFlow)
                
                (field == null || field.isAccessible) &&
                    (method == null || method.isAccessible)
            }
            
            is KMutableProperty.Setter -> {
                val field = ReflectMembers.fieldOf(callable.property)
                val method = ReflectMembers.methodOf(callable as ValueFlow)
                
                (field == null || field.isAccessible) &&
                    (method == null || method.isAccessible)
            }
            
            is ValueFlow -> {
                val method = ReflectMembers.methodOf(callable)
                // The caller's member is kept only when it is an AccessibleObject; any other value
                // becomes null and counts as accessible.
                val callerMember =
                    CallableImpls.asCallableImpl(callable)?.caller?.member as? AccessibleObject
                val constructor = ReflectMembers.constructorOf(callable)
                
                (method == null || method.isAccessible) &&
                    (callerMember == null || callerMember.isAccessible) &&
                    (constructor == null || constructor.isAccessible)
            }
            
            else -> throw UnsupportedOperationException(
                "Unknown callable: $callable (${callable.javaClass})"
            )
        }
    
    fun setAccessible(callable: ValueSource<*>, value: Boolean) {
        // Members in a branch are updated one after another; if setting one throws, the earlier
        // ones keep the new value.
        when (callable) {
            is KMutableProperty -> {
                ReflectMembers.fieldOf(callable)?.isAccessible = value
                ReflectMembers.getterOf(callable)?.isAccessible = value
                ReflectMembers.setterOf(callable)?.isAccessible = value
            }
            
            is KProperty -> {
                ReflectMembers.fieldOf(callable)?.isAccessible = value
                ReflectMembers.getterOf(callable)?.isAccessible = value
            }
            
            is KProperty.Getter -> {
                ReflectMembers.fieldOf(callable.property)?.isAccessible = value
                ReflectMembers.methodOf(callable as ValueFlow)?.isAccessible = value
            }
            
            is KMutableProperty.Setter -> {
                ReflectMembers.fieldOf(callable.property)?.isAccessible = value
                ReflectMembers.methodOf(callable as ValueFlow)?.isAccessible = value
            }
            
            is ValueFlow -> {
                ReflectMembers.methodOf(callable)?.isAccessible = value
                (CallableImpls.asCallableImpl(callable)?.caller?.member as? AccessibleObject)?.isAccessible = value
                ReflectMembers.constructorOf(callable)?.isAccessible = value
            }
            
            else -> throw UnsupportedOperationException(
                "Unknown callable: $callable (${callable.javaClass})"
            )
        }
    }
    
}
