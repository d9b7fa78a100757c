/*
 * Records whether a generated file depends on all sources, whether it aggregates, and which
 * sources it came from.
 */
package unnamed

class GeneratedFileInfo(
    val isAllSources: Boolean,
    val aggregating: Boolean,
    val originatingFiles: List<SourceEntry>
) {
    /**
     * The vararg form always sets isAllSources to false.
     */
    constructor(aggregating: Boolean, vararg sources: SourceEntry) : this(false, aggregating, sources.toList())

    companion object {
        val EMPTY = GeneratedFileInfo(true, true, emptyList())
    }
}
