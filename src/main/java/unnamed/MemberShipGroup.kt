/*
 * A named group of memberships. The name goes to NamedBase, and members may be null as well as
 * empty.
 */
package unnamed

import com.bramenia.android.metis.participant.MemberShip

class MemberShipGroup(
    name: String,
    val members: List<MemberShip>?,
) : NamedBase(name)
