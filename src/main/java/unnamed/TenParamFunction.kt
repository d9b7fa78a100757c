package unnamed

/**
 * 接收十个参数的函数接口
 *
 * @param <P1> 第一个参数的类型
 * @param <P2> 第二个参数的类型
 * @param <P3> 第三个参数的类型
 * @param <P4> 第四个参数的类型
 * @param <P5> 第五个参数的类型
 * @param <P6> 第六个参数的类型
 * @param <P7> 第七个参数的类型
 * @param <P8> 第八个参数的类型
 * @param <P9> 第九个参数的类型
 * @param <P10> 第十个参数的类型
 * @param <R>  返回值的类型
 */
interface TenParamFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> : ResultHolder<R> {
    /**
     * Implementations supply the result for all ten arguments, in order.
     */
    fun apply(
        arg1: P1,
        arg2: P2,
        arg3: P3,
        arg4: P4,
        arg5: P5,
        arg6: P6,
        arg7: P7,
        arg8: P8,
        arg9: P9,
        arg10: P10
    ): R
}
