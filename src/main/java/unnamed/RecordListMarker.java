/*
 * A final class with a private constructor, so no instance can be made outside it.
 */
package unnamed;

/**
 * Tells RecordList's internal constructors (built by its Builder and PARSER, which pass null) from
 * the public ones; it carries nothing.
 */
public final class RecordListMarker {
    private RecordListMarker() {
    }
}
