/*
 * A higher version always wins; when versions are equal, the anchors decide for the given load
 * type.
 */
package unnamed

fun VersionedKey.isLaterThan(
    previous: VersionedKey,
    loadType: LoadType
): Boolean = when {
    this.version() > previous.version() -> true
    this.version() < previous.version() -> false
    else -> anchor().shouldUpdate(previous.anchor(), loadType)
}
