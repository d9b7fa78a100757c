/*
 * Describes a reflective member that can be called with an argument array and that reports its
 * parameter and return types.
 */
package unnamed

import java.lang.reflect.Member
import java.lang.reflect.Type

public interface ReflectCallable<out M : Member> {
    public fun getParameterTypes(): List<Type>

    public fun getMember(): M

    public fun call(args: Array<Any?>): Any?

    public fun getReturnType(): Type

    /**
     * Throws when the argument count differs from arity.
     */
    public fun verifyArgs(args: Array<Any?>) {
        if (arity != args.size) {
            throw IllegalArgumentException("Callable expects ${arity} arguments, but ${args.size} were provided.")
        }
    }
}
