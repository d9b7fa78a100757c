package unnamed

/** The clog session shared by every reporter; created lazily by ClogReporter.sessionDefaults. */
class SessionInfo
