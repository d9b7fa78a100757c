/*
 * Groups APM entries logged for one url by traceId and turns each group into a ValidatedGroup for
 * catalogId. The packer only stores groups at an entry whose action is "end". Storing checks the
 * group with the ActionValidator, merged with the optional groupValidator, and records failure
 * reasons per group id. packEntries must follow storeEntries for the same id, because it reads
 * that reason, adds _validated and _reason props, then removes it.
 */
package unnamed

import android.util.Log

class ValidatedEntryCatalog(
    private val path: String,
    private val catalogId: Int,
    private val validator: ActionValidator,
    private val groupValidator: ((String, List<ApmCatalyticPlainEntry>) -> Pair<Boolean, List<String>>)? = null,
) : EntryGrouper<ApmCatalyticPlainEntry, ValidatedGroup>(
    EntryFilter { (it.url == path) },
    null,
    EntryKeyMapper {
        it.traceId
    },
    object :
        EntryPacker<ApmCatalyticPlainEntry, ValidatedGroup> {
        // This map is keyed by group id, and an entry is removed when its group is packed, so each
        // failure is reported once.
        private val validationFailureSummary = mutableMapOf<String, String>()
        override fun canStore(entry: ApmCatalyticPlainEntry): Boolean =
            entry.action == "end"

        override fun storeEntries(
            groupId: String,
            entries: List<ApmCatalyticPlainEntry>
        ): Boolean {
            val result =
                validator.validate(
                    url = path,
                    key = groupId,
                    entries = entries
                ).let {
                    it.merge(
                        groupValidator?.invoke(groupId, entries)
                    )
                }
            // 仅记录校验失败的分组
            if (!result.first) {
                this.validationFailureSummary[groupId] = result.second.joinToString("\n")
            }
            // The method returns true whatever the verdict, and a failure is recorded only in the
            // summary.
            return true
        }

        override fun packEntries(
            groupId: String,
            entries: List<ApmCatalyticPlainEntry>
        ): ValidatedGroup {
            // Props are built in order. The common props of all entries come first, with later
            // entries overriding earlier ones. The validation markers come next, then the
            // action-prefixed props, where action end with key cost becomes end.cost. Later pairs
            // win on duplicate keys.
            return ValidatedGroup(
                url = path,
                category = catalogId,
                props =
                    entries.map { e ->
                        e.commonProps
                    }.fold(emptyMap<String, String>()) { acc, m ->
                        acc + m
                    }.toMutableMap().let { validated ->
                        entries.map { e ->
                            e.action to e.props
                        }.flatMap { (action, params) ->
                            params.map { (key, value) ->
                                "$action.$key" to value
                            }
                        }.toMap().let {
                            if (validationFailureSummary.containsKey(groupId)) {
                                val invalid = "_validated" to "fail"
                                validated[invalid.first] = invalid.second
                                val reason = "_reason" to (validationFailureSummary[groupId] ?: "")
                                validated[reason.first] = reason.second
                                Log.e("QoECatalytic", "Invalid group: $entries, \nReason: ${validationFailureSummary[groupId]}")
                                validationFailureSummary.remove(groupId)
                            }
                            validated + it
                        }
                    }
            )
        }
    }
) {
    companion object
}
