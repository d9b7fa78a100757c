/*
 * Types a callable with five contravariant inputs and a non-null result, as a Kotlin Function.
 */
package unnamed

/**
 * 五个入参
 */
interface FiveArgFunction<in P1, in P2, in P3, in P4, in P5, out R : Any>
    : Function<R> {

    fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5): R
}
