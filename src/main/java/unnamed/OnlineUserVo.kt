/*
 * Carries the online user list, whether to show it, and a total count; the defaults are empty,
 * shown and zero.
 */
package unnamed

data class OnlineUserVo constructor(
  val list: List<LiveUserShowVo> = emptyList(),
  val showList: Boolean = true, //是否展示列表
  val totalCnt: Long = 0
): BaseData2()
