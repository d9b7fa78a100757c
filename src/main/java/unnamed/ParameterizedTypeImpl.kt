/*
 * Implements java.lang.reflect.ParameterizedType from a raw class, an optional owner type and a
 * list of type arguments. It compares equal to any ParameterizedType with the same parts, and
 * toString returns getTypeName, which builds the name with typeToString.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays

@ExperimentalStdlibApi
internal class ParameterizedTypeImpl(
    private val rawType: Class<*>,
    private val ownerType: Type?,
    typeArguments: List<Type>
) : ParameterizedType, Type {

    private val typeArguments: Array<Type> = typeArguments.toTypedArray()

    override fun equals(other: Any?): Boolean {
        // Equality accepts any ParameterizedType implementation and compares the raw type, the
        // owner and the arguments element by element.
        return other is ParameterizedType && // rawType
                rawType == other.rawType &&
                // ownerType
                ownerType == other.ownerType &&
                // actualTypeArguments
                actualTypeArguments.contentEquals(other.actualTypeArguments)
    }

    override fun getTypeName(): String {
        return buildString {
            when (ownerType) {
                null    -> {
                    append(typeToString(rawType))
                }
                else    -> {
                    append(typeToString(ownerType))
                    // For a nested type, the raw class's simple name follows the owner. An owner
                    // Outer with a raw Inner gives the owner's string followed by $Inner, and any
                    // arguments are then added as <A, B>.
                    append("$" + rawType.simpleName)
                }
            }

            if (typeArguments.isNotEmpty()) {
                typeArguments.joinTo(
                    buffer = this,
                    prefix = "<",
                    postfix = ">",
                    transform = ::typeToString
                )
            }
        }
    }

    override fun getActualTypeArguments(): Array<Type> {
        return typeArguments
    }

    override fun getOwnerType(): Type? {
        return ownerType
    }

    override fun getRawType(): Type {
        return rawType
    }

    /**
     * A null owner adds 0 here, through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        return rawType.hashCode() xor
                ownerType.hashCode() xor
                Arrays.hashCode(actualTypeArguments)
    }

    override fun toString(): String {
        return typeName
    }
}
