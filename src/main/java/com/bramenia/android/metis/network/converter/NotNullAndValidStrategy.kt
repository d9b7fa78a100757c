/*
 * Rejects null results and invalid CheckableItem results with DataIllegalException, normalizes
 * lists, hands arrays to the shared checkArray helper with the given type, and returns anything
 * else as it is.
 */
package com.bramenia.android.metis.network.converter

import com.bramenia.android.metis.data.common.ICheckable
import com.bramenia.android.metis.data.common.exception.DataIllegalException
import unnamed.CheckableItem
import unnamed.ListUtils
import java.lang.reflect.Type

class NotNullAndValidStrategy : CheckNetworkResultStrategy {

    @Suppress("UNCHECKED_CAST")
    @Throws(DataIllegalException::class)
    override fun <T> check(result: T?, type: Type?): T? {
        if (result == null) {
            throw DataIllegalException("null data is invalid")
        }
        // A valid CheckableItem is returned as is, before the list and array branches are tried.
        if (result is CheckableItem) {
            if (!result.isValid()) {
                throw DataIllegalException("${ICheckable::class.java} is null or invalid")
            }
            return result
        }
        if (result is List<*>) {
            return ListUtils.normalize(result) as T?
        }
        if (result is Array<*>) {
            return CheckNetworkResultStrategy.checkArray(result, type)
        }
        return result
    }
}
