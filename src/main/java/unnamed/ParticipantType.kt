package unnamed

/** Which members a participant picker offers; the names are the web page's values. */
enum class ParticipantType { all, teacher, student }
