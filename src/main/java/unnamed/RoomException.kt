package unnamed

/** A misconfigured room (a module or service registered wrongly); thrown in debug builds only. */
class RoomException(message: String) : RuntimeException(message)
