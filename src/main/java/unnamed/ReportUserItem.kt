package unnamed

import kotlin.Unit

/** A room member row in the report (complaint) panel: name and id, and what tapping "report" does. */
class ReportUserItem(val name: String, val userId: Long, val onReport: () -> Unit) : CheckableItem()
