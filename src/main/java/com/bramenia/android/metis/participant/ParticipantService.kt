/*
 * Retrofit interface with two suspend calls that load participant membership data, each wrapped in
 * ApiResult.
 */
package com.bramenia.android.metis.participant

import com.bramenia.android.metis.network.annotations.NotNullAndValid

import retrofit2.http.GET
import retrofit2.http.Query

import unnamed.ApiResult

// api path prefix /metis-atlas-membership/android
interface ParticipantService {

    @NotNullAndValid
    @GET("/metis-atlas-membership/android/teacher/member/select/with/member")
    suspend fun getParticipantMemberShip(): ApiResult<ParticipantMemberShip>

    /**
     * exceptCurrent is always sent as a query parameter and is false when not given.
     */
    @NotNullAndValid
    @GET("/metis-atlas-membership/android/teacher/member/select")
    suspend fun getClassParticipantMemberShip(
        @Query("exceptCurrent") exceptCurrent: Boolean = false
    ): ApiResult<ClassParticipantMemberShip>

}
