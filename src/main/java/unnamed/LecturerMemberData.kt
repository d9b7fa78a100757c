/*
 * Holds the online and offline member lists shown to a lecturer, plus the microphone state. When a
 * list is flagged as not showable, a single centered notice item is shown in its place. Updates
 * return modified copies and leave the receiver unchanged.
 */
package unnamed

import android.view.Gravity

data class LecturerMemberData(
        val onlineMembers: OnlineUserVo = OnlineUserVo(),
        val offlineMembers: OnlineUserVo = OnlineUserVo(),
        val isMicOpen: Boolean? = null
) : BaseData2() {

    fun getDisplayOnlineDataList(): List<BaseData2> {
        // When `showList` is false, the real entries are hidden and a one-item list holding a
        // fresh notice is returned.
        return if (onlineMembers.showList) {
            onlineMembers.list
        } else {
            listOf(tooManyTextData())
        }
    }

    fun getDisplayOfflineDataList(): List<BaseData2> {
        return if (offlineMembers.showList) {
            offlineMembers.list
        } else {
            listOf(tooManyTextData())
        }
    }

    private fun tooManyTextData(): TextItem {
        val tooMany = TextItem("当前人数较多\n暂时无法查看成员列表", fontSize = 13)
        tooMany.apply {
            textColor = 0xFFC9CDD4.toInt()
            gravity = Gravity.CENTER
            paddingBottom = 20
            height = -1
        }
        return tooMany
    }

    fun removeSelfIfNeed(): LecturerMemberData {
        // Returns this same instance when the current user is absent. Otherwise it filters that
        // user out and lowers `totalCnt` by one.
        return if (offlineMembers.list.any { it.userId == AppContextHolder.getUser().id.toLong() }) {
            val oms = offlineMembers.list
            copy(
                    offlineMembers = offlineMembers.copy(
                            list = oms.filterNot { it.userId == AppContextHolder.getUser().id.toLong() },
                            totalCnt = offlineMembers.totalCnt - 1
                    )
            )
        } else {
            this
        }
    }

    fun updateMicLevel(userMicLevelList: Map<Int, Int?>): LecturerMemberData {
        // Looks up each user by id as an `Int`. Users missing from the map get a null `micLevel`.
        // For example, `{5 to 3}` gives user 5 level 3 and clears every other user's level.
        val newOnlineUserInfos = onlineMembers.list.map {  onlineUserInfo ->
            onlineUserInfo.copy(micLevel = userMicLevelList[onlineUserInfo.userId.toInt()])
        }
        return copy(
                onlineMembers = onlineMembers.copy(list = newOnlineUserInfos)
        )
    }
}
