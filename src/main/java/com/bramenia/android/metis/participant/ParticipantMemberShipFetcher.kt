/*
 * Keeps one lazily created participant service and unwraps the result field of its two membership
 * calls for coroutine callers.
 */
package com.bramenia.android.metis.participant

object ParticipantMemberShipFetcher {

    private val serviceHolder by lazy {
        // Invokes the provider object as a function, so the Retrofit service is built once, on
        // first access.
        ParticipantServiceProvider()
    }

    suspend fun getParticipantMemberShip() = getParticipantService()
        .getParticipantMemberShip()
        .result

    suspend fun getClassParticipantMemberShip() = getParticipantService()
        .getClassParticipantMemberShip()
        .result

    fun getParticipantService(): ParticipantService {
        return serviceHolder
    }

}
