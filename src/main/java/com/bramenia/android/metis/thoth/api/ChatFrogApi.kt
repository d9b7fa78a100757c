/*
 * Posts a ChatRecordVO as the request body to one of two log endpoints, picked by
 * AppContainer.isStudent(), through one Retrofit service built on HostConfig.mapiBaseUrl.
 */
package com.bramenia.android.metis.thoth.api

import com.bramenia.android.metis.network.annotations.NotNullAndValid
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppContainer
import unnamed.ChatRecordVO
import unnamed.HostConfig
import unnamed.RetrofitFactory

object ChatFrogApi {
    interface ChatFrogService {
        @NotNullAndValid
        @POST("/metis-thoth/android/chat/records/student/log")
        suspend fun studentLog(
            @Body chatRecordVO: ChatRecordVO,
        )

        @NotNullAndValid
        @POST("/metis-thoth/android/chat/records/teacher/log")
        suspend fun teacherLog(
            @Body chatRecordVO: ChatRecordVO,
        )
    }

    /**
     * Built when the object is first accessed, then shared by every postChatRecord call.
     */
    private val service = RetrofitFactory.createService(ChatFrogService::class.java, HostConfig.mapiBaseUrl)

    suspend fun postChatRecord(chatRecordVO: ChatRecordVO) {
        // A true result goes to the student path, and any other result goes to the teacher path.
        if (AppContainer.isStudent()) {
            service.studentLog(chatRecordVO)
        } else {
            service.teacherLog(chatRecordVO)
        }
    }
}
