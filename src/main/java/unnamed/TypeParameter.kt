package unnamed

/**
 * Represents a type parameter of a Kotlin declaration.
 */
public interface TypeParameter : yc3 {
    /**
     * The name of the type parameter.
     */
    public val name: String

    /**
     * The upper bounds of the type parameter.
     */
    public val upperBounds: List<qe3>

    /**
     * The variance of the type parameter.
     */
    public val variance: ye3
}
