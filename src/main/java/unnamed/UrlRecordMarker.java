package unnamed;

/**
 * Tells UrlRecord's internal constructors (built by its Builder and PARSER, which pass null) from
 * the public ones; it carries nothing.
 */
public final class UrlRecordMarker {
    private UrlRecordMarker() {
    }
}
