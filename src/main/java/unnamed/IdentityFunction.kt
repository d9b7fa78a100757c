package unnamed

internal object IdentityFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Returns its argument, so each element serves as its own key.
        return p1
    }
}
