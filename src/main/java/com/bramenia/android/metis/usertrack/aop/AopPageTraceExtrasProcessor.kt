/*
 * Builds page-trace extras from a screen's Bundle. processExtras puts one value under "roomInfo",
 * and buildRoomInfo gets that value by reading room and teacher ids through a ComponentStore made
 * from the bundle.
 */
package com.bramenia.android.metis.usertrack.aop

import android.os.Bundle
import com.bramenia.android.leo.service.api.ServiceImpl
import com.bramenia.android.metis.aop.trace.IPageTraceExtrasProcessor
import unnamed.ComponentStore

@ServiceImpl
class AopPageTraceExtrasProcessor : IPageTraceExtrasProcessor {

    override fun processExtras(bundle: Bundle): Map<String, String?> {
        return mapOf("roomInfo" to buildRoomInfo(bundle))
    }

    fun buildRoomInfo(extras: Bundle?): String? {
        extras ?: return null
        val componentStore = ComponentStore(extras)
        if (!componentStore.hasItems()) {
            return null
        }
        val info = mapOf(
            "roomId" to componentStore.bundleStore?.roomId?.toString(),
            "teacherId" to componentStore.bundleStore?.teacherId?.toString()
        )
        // Drops absent ids and joins the rest as key(value) pairs, e.g. roomId 12 and teacherId 7
        // give "roomId(12),teacherId(7)".
        return info.filter {
            it.value != null
        }.map { (k, v) ->
            "${k}(${v})"
        }.joinToString(",")
    }
}
