/*
 * Keys APM entries by url plus traceId and packs each key's entries into one ValidatedGroup of
 * string props, plus a helper that combines validation results.
 */
package unnamed

internal val groupingRule = EntryGrouper<ApmCatalyticPlainEntry, ValidatedGroup>(
    object : EntryFilter<ApmCatalyticPlainEntry> {
        override fun test(entry: ApmCatalyticPlainEntry): Boolean {
            return true
        }
    },
    null,
    object : EntryKeyMapper<ApmCatalyticPlainEntry> {
        override fun keyOf(entry: ApmCatalyticPlainEntry): String {
            // Plain concatenation, so url "a" with traceId "bc" and url "ab" with traceId "c" both
            // give the key "abc".
            return entry.url + entry.traceId
        }
    },
    object : EntryPacker<ApmCatalyticPlainEntry, ValidatedGroup> {
        override fun canStore(entry: ApmCatalyticPlainEntry): Boolean {
            // Only entries whose action is "end" make canStore return true.
            return entry.action == "end"
        }

        override fun storeEntries(key: String, entries: List<ApmCatalyticPlainEntry>): Boolean {
            return true
        }

        override fun packEntries(key: String, entries: List<ApmCatalyticPlainEntry>): ValidatedGroup {
            // Later entries win on duplicate keys: {x=1} then {x=2} gives {x=2}.
            val mergedCommonProps = entries.map {
                it.commonProps
            }.fold(emptyMap<String, Any?>()) { merged, props ->
                merged + props
            }.toMap()

            // Props are flattened to "<action>.<key>"
            val mergedProps = entries.map {
                it.action to it.props
            }.flatMap { (group, props) ->
                props.map { (subKey, value) ->
                    "$group.${subKey}" to value
                }
            }.toMap()

            // Action-scoped props override common props on clashes, and null values become the
            // string "null"; entries[0] needs a non-empty list.
            return ValidatedGroup(
                url = entries[0].url,
                category = 1,
                props = (mergedCommonProps + mergedProps).mapValues { it.value.toString() }
            )
        }
    }
)

typealias ValidationResult = Pair<Boolean, MutableList<String>>

// Adds the other list into this pair's list in place
fun Pair<Boolean, List<String>>.merge(other: Pair<Boolean, List<String>>?): ValidationResult {
    // A null other returns this pair unchanged.
    if (other == null) {
        return this as ValidationResult
    }

    // The flag is true only if both are; the returned pair shares this pair's list, which must
    // really be mutable for the cast.
    return (first && other.first) to (second as MutableList<String>).apply { addAll(other.second) }
}
