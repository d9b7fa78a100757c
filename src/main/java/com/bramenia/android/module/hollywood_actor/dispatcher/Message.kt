/*
 * Base of all incoming messages; type holds the "type" field that MessageDeserializer dispatches
 * on.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

import com.vallenix.tutor.common.model.BaseData

abstract class Message(val type: String) : BaseData()
