/*
 * Pairs a name, held by NamedBase, with a nullable Member list.
 */
package unnamed

import com.bramenia.android.metis.participant.Member

class MemberGroup(name: String, val data: List<Member>?) : NamedBase(name)
