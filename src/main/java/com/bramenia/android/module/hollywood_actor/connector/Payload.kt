package com.bramenia.android.module.hollywood_actor.connector

import com.vallenix.tutor.common.model.BaseData

/** The body of a connector message; each message type has its own payload class. */
abstract class Payload : BaseData()
