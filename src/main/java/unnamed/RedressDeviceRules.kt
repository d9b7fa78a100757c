/*
 * Two extension checks on a config item share one matcher: each first requires its own key, then
 * asks whether any listed entry equals either device string.
 */
package unnamed

/*
 * The redress job's device rules (RedressManager.redressJob items): an item keyed "cpu" lists the
 * devices whose redress runs on the CPU, one keyed "legacy" the devices treated as legacy. Its
 * value is one entry or a list of entries, each an SDK level or a device model; a device matches
 * when an entry equals its SDK level (condition) or its model (reference).
 */

fun ConfigItem.matchCpu(condition: String, reference: String): Boolean =
    configKey == "cpu" && matchesDevice(condition, reference)

fun ConfigItem.matchLegacy(condition: String, reference: String): Boolean =
    configKey == "legacy" && matchesDevice(condition, reference)

private fun ConfigItem.matchesDevice(condition: String, reference: String): Boolean {
    // Entries are compared as strings, so a numeric value 29 matches a condition of "29"; a null
    // element inside a list becomes a null entry, which never equals the non-null arguments.
    val entries = when (val v = value) {
        is Collection<*> -> v.map { it?.toString() }
        // A null value yields no entries, so it matches no device.
        null -> emptyList()
        else -> listOf(v.toString())
    }
    return entries.any { it == condition || it == reference }
}
