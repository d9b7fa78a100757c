package unnamed

import com.bramenia.android.metis.participant.MemberShip

/** A participant-picker page listing the classes of a grade. */
class ParticipantPage(name: String, val memberShips: List<MemberShip>?) : NamedBase(name)
