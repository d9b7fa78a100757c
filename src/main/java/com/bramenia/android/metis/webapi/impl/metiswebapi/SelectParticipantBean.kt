/*
 * Opens the participant picker with options from a web request. select copies every field
 * unchanged into a ParticipantConfig and hands it to ParticipantRouter in member selection mode.
 * It triggers no callback to the page itself.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.participant.ParticipantConfig
import com.bramenia.android.metis.participant.ParticipantRelation
import com.bramenia.android.metis.participant.SelectParticipantActivity
import unnamed.ParticipantRouter
import unnamed.ParticipantType
import unnamed.WebApiBean

/**
 * These defaults apply to any field the request omits: all participant types, any institution,
 * search enabled and custom entries hidden.
 */
data class SelectParticipantBean(
    val members: List<ParticipantRelation> = emptyList(),
    val memberType: ParticipantType = ParticipantType.all,
    val currentInstitutionOnly: Boolean = false,
    val title: String = "选择参与者",
    val canSearch: Boolean = true,
    val hideCustom: Boolean = true
) : WebApiBean() {

    fun select(activity: FragmentActivity) {
        ParticipantRouter.startSelectParticipant(
            activity = activity,
            participantConfig = ParticipantConfig(
                members = members,
                memberType = memberType,
                currentInstitutionOnly = currentInstitutionOnly,
                title = title,
                canSearch = canSearch,
                hideCustom = hideCustom
            ),
            selectMode = SelectParticipantActivity.SelectMode.Member,
        )
    }

}
