package unnamed

// xxx: 命名 , 是可变值容器！
interface MutableValueHolder<T> : ValueHolder<T>, ValueChannel<T> {
    /**
     * Redeclared as var so one property serves both reading and writing.
     */
    override var value: T
}
