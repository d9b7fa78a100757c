/*
 * A reflection WildcardType holding at most one upper and one lower bound, with Java-style text
 * and equality against any WildcardType.
 */
package unnamed

import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Arrays
import kotlin.ExperimentalStdlibApi

@ExperimentalStdlibApi
class WildcardTypeImpl(upperBound: Type?, lowerBound: Type?) : WildcardType, Type {

    @JvmField
    val upperBound: Type?
    @JvmField
    val lowerBound: Type?

    override fun getUpperBounds(): Array<Type> {
        // A missing upper bound is reported as Object, so STAR and an Object-bounded wildcard
        // report the same bounds.
        return arrayOf(upperBound ?: Any::class.java)
    }

    override fun getLowerBounds(): Array<Type> {
        return lowerBound?.let { arrayOf(it) } ?: arrayOf()
    }

    override fun getTypeName(): String {
        // A lower bound takes precedence; STAR renders as "?", and a non-Object upper bound
        // renders as "? extends" followed by its name.
        return when {
            lowerBound != null -> {
                "? super ${TypeNames.getType(lowerBound)}"
            }
            upperBound == null || upperBound == Any::class.java -> {
                "?"
            }
            else -> {
                "? extends ${TypeNames.getType(upperBound)}"
            }
        }
    }

    override fun hashCode(): Int {
        // Hashes the reported bound arrays, the same ones equals compares.
        return Arrays.hashCode(upperBounds) xor Arrays.hashCode(lowerBounds)
    }

    override fun equals(other: Any?): Boolean {
        return other is WildcardType
                && Arrays.equals(upperBounds, other.upperBounds)
                && Arrays.equals(lowerBounds, other.lowerBounds)
    }

    override fun toString(): String {
        return typeName
    }

    companion object {
        @JvmStatic
        val STAR = WildcardTypeImpl(null, null)
    }

    init {
        this.upperBound = upperBound
        this.lowerBound = lowerBound
    }
}
