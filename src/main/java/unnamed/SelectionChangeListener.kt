package unnamed

/**
 * 选择状态改变监听器
 */
interface SelectionChangeListener {
    /**
     * 选择状态改变时的定制方法
     */
    fun onChanged(oldNode: Node, newNode: Node?)
}
