package unnamed

/** Base of a school entry that carries its region. */
open class SchoolRegionDetail
