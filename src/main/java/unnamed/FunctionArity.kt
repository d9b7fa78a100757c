package unnamed

/**
 * 函数参数的个数
 */
internal val ReflectCallable<*>.arity: Int
    get() = this.getParameterTypes().size
