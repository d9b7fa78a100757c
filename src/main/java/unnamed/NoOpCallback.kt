package unnamed

/**
 * Implements Marker with no members of its own.
 */
internal class NoOpCallback : Marker
