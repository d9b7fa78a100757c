package unnamed

/**
 * Represents an operation that accepts 12 arguments and yields a result.
 *
 * @param P1  the type of the first argument to the function
 * @param P2  the type of the second argument to the function
 * @param P3  the type of the third argument to the function
 * @param P4  the type of the fourth argument to the function
 * @param P5  the type of the fifth argument to the function
 * @param P6  the type of the sixth argument to the function
 * @param P7  the type of the seventh argument to the function
 * @param P8  the type of the eighth argument to the function
 * @param P9  the type of the ninth argument to the function
 * @param P10 the type of the tenth argument to the function
 * @param P11 the type of the eleventh argument to the function
 * @param P12 the type of the twelfth argument to the function
 * @param R   the type of the result of the function
 */
interface Function12<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> : ResultHolder<R> {

    /**
     * Applies this function to the given arguments.
     *
     * @param p1  the first argument to the function
     * @param p2  the second argument to the function
     * @param p3  the third argument to the function
     * @param p4  the fourth argument to the function
     * @param p5  the fifth argument to the function
     * @param p6  the sixth argument to the function
     * @param p7  the seventh argument to the function
     * @param p8  the eighth argument to the function
     * @param p9  the ninth argument to the function
     * @param p10 the tenth argument to the function
     * @param p11 the eleventh argument to the function
     * @param p12 the twelfth argument to the function
     * @return the function result
     */
    fun apply(
        p1: P1, p2: P2, p3: P3, p4: P4, p5: P5, p6: P6, p7: P7, p8: P8, p9: P9,
        p10: P10, p11: P11, p12: P12
    ): R

}
