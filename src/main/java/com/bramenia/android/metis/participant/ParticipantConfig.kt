/*
 * Holds a participant picker's settings as a parcelable checkable item: the member list, type
 * filter, institution scope, title, search toggle and whether custom entries are hidden.
 */
package com.bramenia.android.metis.participant

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import unnamed.CheckableItem
import unnamed.FeatureConfigHelper
import unnamed.ParticipantType

/**
 * The hideCustom default is evaluated from FeatureConfigHelper each time a config is built without
 * that argument, so it reflects the flag at that moment.
 */
@Parcelize
data class ParticipantConfig(
        val members: List<ParticipantRelation>,
        val memberType: ParticipantType = ParticipantType.all,
        val currentInstitutionOnly: Boolean = false,
        val title: String = "选择参与者",
        val canSearch: Boolean = true,
        val hideCustom: Boolean = !FeatureConfigHelper.isCustomClassEnabled(),
        ): CheckableItem(), Parcelable
