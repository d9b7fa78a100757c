package unnamed

import com.bramenia.android.metis.participant.MemberShip

/** A participant-picker page listing an institution's grades. */
class MgradePage(name: String, val mgradeOptions: List<MemberShip>?) : NamedBase(name)
