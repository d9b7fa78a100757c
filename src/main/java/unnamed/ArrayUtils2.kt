/*
 * Array helpers: a reflective same-type array constructor, a list view and a from/to range check.
 */
package unnamed

import kotlin.Unit

/**
 * 工具数组类
 */
open class ArrayUtils2 {

    companion object {
        /**
         * 和reference数组的类型相同的新数组，长度为size
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> newArrayOfSameType(reference: Array<T>, size: Int): Array<T> {
            // The component type comes from the runtime array, so a String[] seen as Array<T>
            // yields a new String[] of nulls.
            return java.lang.reflect.Array.newInstance(reference.javaClass.getComponentType(), size) as Array<T>
        }

        fun <T> toList(array: Array<out T>): List<T> = array.asList()

        /**
         * range检测
         */
        public fun checkRangeBounds(from: Int, to: Int): Unit {
            if (from > to) throw IndexOutOfBoundsException("toIndex ($from) is greater than size ($to).")
        }
    }

}
