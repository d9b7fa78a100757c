package unnamed

import kotlin.reflect.KVariance
import kotlin.reflect.KType

/**
 * Represents a type parameter of a Kotlin declaration.
 */
public interface TypeParameter : KClassifier {
    /**
     * The name of the type parameter.
     */
    public val name: String

    /**
     * The upper bounds of the type parameter.
     */
    public val upperBounds: List<KType>

    /**
     * The variance of the type parameter.
     */
    public val variance: KVariance
}
