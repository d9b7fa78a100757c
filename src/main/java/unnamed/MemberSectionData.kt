package unnamed

/** A section header row of the lecturer's member list. */
class MemberSectionData(val title: CharSequence) : BaseData2()
