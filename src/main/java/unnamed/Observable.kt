/*
 * Holds a value and calls every registered listener with each value passed to setValue; observe
 * also calls the new listener once with the current value.
 */
package unnamed

import kotlin.Unit

/**
 * 简单的的观察者模式封装，用户可以通过observe观察这个对象的信息
 */
class Observable<T>(private var value: T) {
    private val listeners = mutableListOf<(T) -> Unit>()

    /**
     * 对外提供的更新接口，会回调到所有的listeners
     */
    @Synchronized
    fun setValue(changedValue: T) {
        value = changedValue

        listeners.forEach { it(changedValue) }
    }

    /**
     * 用户观察这个对象信息的发布，发布结果会回调到listener上，
     * observe操作会立即执行一次listener的操作
     */
    @Synchronized
    fun observe(listener: (T) -> Unit) {
        listeners.add(listener)

        listener(value)
    }

    /**
     * 不通知listener，只是更新value
     * */
    internal fun setValueSilently(value: T) {
        // Listeners are not called; only later observers receive this value.
        this.value = value
    }
}
