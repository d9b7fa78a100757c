package unnamed

/**
 * Returns its argument unchanged, null included; arity is 1 to match Function1.
 */
internal object IdentityFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Returns its argument, so each element serves as its own key.
        return p1
    }
}
