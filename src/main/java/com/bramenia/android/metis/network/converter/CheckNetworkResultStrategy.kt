/*
 * Defines how a converted network result is checked before it is returned, and gives
 * implementations a shared helper for arrays that rebuilds arrays whose component class is a
 * CheckableItem.
 */
package com.bramenia.android.metis.network.converter

import com.bramenia.android.metis.data.common.exception.DataIllegalException
import unnamed.ArrayUtils2
import unnamed.CheckableItem
import unnamed.ListUtils
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

interface CheckNetworkResultStrategy {
    /**
     * 检查网络出参，返回处理后的数据
     *
     * @param result 网络出参
     * @param type 网络出参类型，建议对数组/List结果，做减项（如null）处理，batter 使用 [Companion.checkArray]
     * @return 处理后的结果
     */
    @Throws(DataIllegalException::class)
    fun <T> check(result: T?, type: Type?): T?

    companion object {
        @Suppress("UNCHECKED_CAST")
        @Throws(DataIllegalException::class)
        fun <T> checkArray(result: Array<out Any?>?, type: Type?): T? {
            // Only a GenericArrayType is accepted; any other type, including null, ends in
            // DataIllegalException.
            if (type !is GenericArrayType) {
                throw DataIllegalException("invalid array type")
            }

            val componentType = type.genericComponentType
            if (componentType !is Class<*>) {
                return result as T
            }

            if (!CheckableItem::class.java.isAssignableFrom(componentType)) {
                return result as T
            }

            // If result is null, it fails at the !! here.
            val list = ListUtils.normalize(ArrayUtils2.toList(result!!))

            // The new array's length comes from the normalized list, not from the input, so the
            // two lengths can differ.
            val target = java.lang.reflect.Array.newInstance(componentType, list.size) as Array<Any?>
            for ((index, item) in list.withIndex()) {
                target[index] = item!!
            }

            return target as T
        }
    }
}
