/*
 * Describes the client device; model and uuid default to DeviceUtils lookups made at construction.
 */
package com.bramenia.android.module.hollywood_actor.connector

import unnamed.DeviceUtils

class ClientPayload(
        val name: String = "",
        val model: String = DeviceUtils.getModel(),
        val uuid: String = DeviceUtils.getIMEI()
) : Payload()
