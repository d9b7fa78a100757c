package unnamed

/**
 * A self-contained entry packed from a group of plain entries, ready to upload (e.g. ValidatedGroup).
 */
interface PackedEntry
