/*
 * Eleven-parameter function interface: compute takes eleven arguments of contravariant types and
 * returns one covariant result.
 */
package unnamed

interface Function11<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, in P9, in P10, in P11, out R> : Function<R> {
    fun compute(
        p0: P1,
        p1: P2,
        p2: P3,
        p3: P4,
        p4: P5,
        p5: P6,
        p6: P7,
        p7: P8,
        p8: P9,
        p9: P10,
        p10: P11
    ): R
}
