/*
 * Serialises the signed-in user's state plus the app-wide UserSession fields into the header bytes
 * that log entries are grouped under.
 */
package unnamed

/**
 * Encodes the common state (the signed-in user) into the header record [LogCacheManager] writes
 * ahead of the entries, as Carp's [ReportManager] does too: user id, install channel, version code
 * and the extra fields of [UserSession].
 */
object CommonStateCodec {
    /**
     * Only the user id comes from the given state; channel, version code and extras are read from
     * UserSession at call time. Each extras entry becomes one name/value HeaderEntry.
     */
    fun encode(state: UserSession.State): ByteArray =
        HeaderMessage.newBuilder()
            .userId(state.userId())
            .channel(UserSession.channel)
            .versionCode(UserSession.versionCode)
            .extras(UserSession.extras.map { HeaderEntry.newBuilder().name(it.key).value(it.value).build() })
            .build()
            .encodeHeader()
}
