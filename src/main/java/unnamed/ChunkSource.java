/*
 * Maps the replay meta's chunkSource text to one of two fetch origins.
 */
package unnamed;

/**
 * Where a replay's chunks are fetched from, as the replay meta's chunkSource names it: the CDN, or
 * OSS with the meta's OSS token.
 */
public enum ChunkSource {
    CDN("cdn"),
    OSS("oss");

    private final String value;

    ChunkSource(String value) {
        this.value = value;
    }

    /** Case-insensitive; an unknown or missing value gives null. */
    public static ChunkSource fromValue(String value) {
        // Compares without regard to case, so "OSS" and "oss" both match. A null value matches
        // nothing, because equalsIgnoreCase returns false for null.
        for (ChunkSource source : values()) {
            if (source.value.equalsIgnoreCase(value)) {
                return source;
            }
        }
        // Callers must handle null for an absent or unrecognised source.
        return null;
    }
}
