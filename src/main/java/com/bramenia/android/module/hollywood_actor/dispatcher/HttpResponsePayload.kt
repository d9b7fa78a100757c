package com.bramenia.android.module.hollywood_actor.dispatcher

import com.vallenix.tutor.common.model.BaseData

/** The payload of a "SetUrlIntercept" / "ClearUrlIntercept" message. */
class HttpResponsePayload : BaseData()
