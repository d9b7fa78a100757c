package unnamed

/** A highlighted range of a school's name: [len] characters from [start]. */
class SchoolTag(val start: Int, val len: Int)
