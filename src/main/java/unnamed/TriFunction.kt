/*
 * Lets implementers write apply while Kotlin callers invoke the object directly as a function.
 */
package unnamed

/**
 * A three-argument function whose implementers override [apply]; it is also a Kotlin function
 * type, so it can be passed where `(A, B, C) -> R` is expected.
 */
fun interface TriFunction<A, B, C, R> : (A, B, C) -> R {
    fun apply(a: A, b: B, c: C): R

    /**
     * Every call through the function type goes to apply.
     */
    override fun invoke(a: A, b: B, c: C): R = apply(a, b, c)
}
