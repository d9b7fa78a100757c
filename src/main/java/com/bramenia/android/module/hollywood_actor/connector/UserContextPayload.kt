/*
 * Ids for the user, episode and team; each one defaults to 0 when omitted.
 */
package com.bramenia.android.module.hollywood_actor.connector

class UserContextPayload(
        val userId: Int = 0,
        val episodeId: Int = 0,
        val teamId: Int = 0
) : Payload()
