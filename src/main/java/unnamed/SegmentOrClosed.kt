/*
 * Wraps either a segment or the shared closed marker, compared by identity; reading segment when
 * closed throws IllegalStateException.
 */
package unnamed

@JvmInline
public value class SegmentOrClosed<S : ConcurrentSegment<S>>(
    private val value: Any?
) {
    @Suppress("UNCHECKED_CAST")
    public val segment: S
        get() = when {
            value === ClosedMarker.closed() -> error("Does not contain segment")
            else -> value as S
        }

    public val isClosed: Boolean
        get() = value === ClosedMarker.closed()
}
