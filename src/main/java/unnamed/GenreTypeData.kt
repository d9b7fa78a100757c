package unnamed

/** The guidance heading of a review: the essay genre's tutoring label (e.g. "作文辅导"). */
data class GenreTypeData(val type: String) : CheckableItem()
