package unnamed

/** A presenter (teacher) of a live class card: account id, display name and the tenant (institution) it belongs to. */
data class Presenter(
    val presenterId: Long?,
    val presenterName: String?,
    val tenantId: Long?
) : BaseData2()
