package unnamed

/** Something shown under a name: a page of the participant picker, a group of members. */
open class NamedBase(val name: String)
