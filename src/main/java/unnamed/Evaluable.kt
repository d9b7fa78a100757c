package unnamed

/**
 * Something that can be evaluated to a boolean.
 */
interface Evaluable {

    /** Evaluates this object.
     * @return the boolean result.
     */
    fun evaluate(): Boolean
}
