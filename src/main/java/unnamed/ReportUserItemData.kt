package unnamed

import kotlin.Unit

/**
 * 被举手报名的同学的数据
 **/
data class ReportUserItemData(val name: String, val id: Long, val onReport: () -> Unit) :
    CheckableItem()
