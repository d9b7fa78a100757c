/*
 * Describes data that reports an item size and an item count and can release itself; totalSize
 * multiplies the two.
 */
package unnamed

/**
 * 可经测量容量大小的对象。
 *
 */
interface Countable {

    /**
     * 指定单项的尺寸。
     */
    val itemSize: Int

    /**
     * 测量的数量。
     */
    val count: Int

    /**
     * 释放数据。
     */
    fun release()

    object CountableUtil {
        /**
         * [Countable]总容量。
         *
         * @receiver [Countable]
         */
        fun Countable.totalSize(): Int {
            return count * itemSize
        }
    }

}
