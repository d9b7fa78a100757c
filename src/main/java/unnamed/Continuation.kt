package unnamed

/**
 * Resumes with an untyped result, so callers must cast it themselves.
 */
public interface Continuation<in T> {
    public val context: ContextElement
    public fun resumeWith(result: Any)
}
