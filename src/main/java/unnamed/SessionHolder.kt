package unnamed

interface SessionHolder {

    /**
     * Nullable until a session has been set.
     */
    var session: NewAppVersionInfo?

    var timestamp: Long
}
