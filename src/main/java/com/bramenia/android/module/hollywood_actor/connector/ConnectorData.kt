/*
 * Base for outgoing connector data, a type tag plus a payload; toMsg returns the inherited
 * writeJson result.
 */
package com.bramenia.android.module.hollywood_actor.connector

import com.vallenix.tutor.common.model.BaseData

abstract class ConnectorData(
        val type: String,
        val payload: Payload
) : BaseData() {
    fun toMsg(): String {
        return writeJson()
    }
}
