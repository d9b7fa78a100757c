package unnamed

/** One institution row of the participant picker's list page; a tap opens that institution's page. */
class InstitutionOption(val institutionalAccountId: Long, val name: String) : CheckableItem()
