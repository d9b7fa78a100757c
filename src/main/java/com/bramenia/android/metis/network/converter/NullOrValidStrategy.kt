/*
 * Applies the same checks as the not-null strategy, except that a null result is returned as null
 * instead of failing, so validation applies only to non-null values.
 */
package com.bramenia.android.metis.network.converter

import com.bramenia.android.metis.data.common.ICheckable
import com.bramenia.android.metis.data.common.exception.DataIllegalException
import unnamed.CheckableItem
import unnamed.ListUtils
import java.lang.reflect.Type

/**
 * 只在非空（即不为NULL，而不是空容器或空数组）情况下判断是否正确
 * 以下以 Entity 表示 CheckableItem
 */
class NullOrValidStrategy : CheckNetworkResultStrategy {

    /**
     * 01正确
     * 02正确但list为[]，返回[]
     * 03正确但data不存在（或为Null），返回Null
     * 04Entity错误，则抛callback
     * 06Entity正确，返回正确data
     * 07Entity为null，返回null
     * 08非Entity无需处理，直接返回data
     * 09返回Array，剔除子项错误或为null的子项，并生成相同类型的数据返回
     * 10返回Primitive Type类型，无需处理，直接返回
     * 11Entity为null，直接返回
     * 12返回Object类型，直接返回
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(DataIllegalException::class)
    override fun <T> check(result: T?, type: Type?): T? {
        // Null stops here, so an absent data field yields null rather than an exception.
        if (result == null) {
            return null
        }
        if (result is CheckableItem) {
            if (!result.isValid()) {
                throw DataIllegalException("${ICheckable::class.java} is null or invalid")
            }
            return result
        }
        if (result is List<*>) {
            return ListUtils.normalize(result) as T?
        }
        // For arrays the type must be a GenericArrayType, otherwise checkArray throws even though
        // the result itself is non-null.
        if (result is Array<*>) {
            return CheckNetworkResultStrategy.checkArray(result, type)
        }
        return result
    }
}
