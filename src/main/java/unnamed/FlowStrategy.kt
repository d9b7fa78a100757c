/*
 * Each page kind maps to one strategy: of checks the page's runtime type and wraps its list, which
 * may be null, in the matching subclass.
 */
package unnamed

import com.bramenia.android.metis.participant.Member
import com.bramenia.android.metis.participant.MemberShip

/** How a participant-picker page fills its list ([createStrategy]), chosen by the page's kind ([of]). */
sealed class FlowStrategy {
    /** Institutions, after "我的班群" when custom classes are shown. */
    object ListStyle : FlowStrategy()

    /** Classes; a class opens its members. */
    class PresenterStyle(val config: List<MemberShip>?) : FlowStrategy()

    /** The classes of a grade; a class opens its members. */
    class SecondPresenterStyle(val config: List<MemberShip>?) : FlowStrategy()

    /** Grades; a grade opens its classes. */
    class ThirdPresenterStyle(val config: List<MemberShip>?) : FlowStrategy()

    /** Members. */
    class BinderStyle(val config: List<Member>?) : FlowStrategy()

    /** Student or teacher. */
    object DefaultStyle : FlowStrategy()

    companion object {
        /**
         * Branches are tested top to bottom, so a page that is both a MemberShipGroup and a
         * MemberGroup gets PresenterStyle; any unmatched NamedBase gets DefaultStyle.
         */
        fun of(page: NamedBase): FlowStrategy = when (page) {
            is MemberShipGroup -> PresenterStyle(page.members)
            is ParticipantPage -> SecondPresenterStyle(page.memberShips)
            is MgradePage -> ThirdPresenterStyle(page.mgradeOptions)
            is MemberGroup -> BinderStyle(page.data)
            is NamedParam -> ListStyle
            else -> DefaultStyle
        }
    }
}
