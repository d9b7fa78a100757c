/*
 * Checks a group of entries that share a url and key against rules registered through build. Each
 * required action must appear, and each present action is checked by its ActionRule's required and
 * optional property predicates. Common properties must agree across the entries and pass their
 * predicates. Each check collects a pass flag and messages naming the url, action and key, and
 * merge combines the partial results into one ValidationResult. The rules are plain mutable maps,
 * so they are filled inside the build lambda before validate is called.
 */
package unnamed

import kotlin.Unit

class ActionValidator private constructor() {

    companion object {
        /**
         * Runs the rules lambda with the new validator as receiver, so callers fill the rule maps
         * directly before the validator is returned.
         */
        fun build(rules: ActionValidator.() -> Unit): ActionValidator {
            val validator = ActionValidator()
            validator.rules()
            return validator
        }
    }

    class ActionRule {
        /**
         * Maps a property name to an optional predicate on its value, where a null predicate means
         * only presence is checked. LinkedHashMap keeps the checks, and so the messages, in
         * registration order.
         */
        val requiredProperties: MutableMap<String, ((String?) -> Boolean)?> = LinkedHashMap()
        val optionalProperties: MutableMap<String, ((String?) -> Boolean)?> = LinkedHashMap()

        fun validate(
            url: String,
            action: String,
            key: String,
            entry: ApmCatalyticPlainEntry
        ): ValidationResult {
            val results = mutableListOf<String>()
            // The pair holds the same list that the loop appends to, so every message is kept even
            // after the pair is replaced with a false flag.
            var requiredResult = Pair(true, results)
            requiredProperties.forEach { (prop, function) ->
                if (!entry.props.containsKey(prop)) {
                    results.add("Property `$prop` is required but not found. url: `$url`, action: `$action`, key: `$key`")
                    requiredResult = Pair(false, results)
                } else {
                    // The predicate receives the stored value, which may be null even when the key
                    // is present.
                    if (function != null && !function(entry.props[prop])) {
                        results.add("Property `$prop` is breaching constraint. url: `$url`, action: `$action`, key: `$key`")
                        requiredResult = Pair(false, results)
                    }
                }
            }
            var optionalResult = Pair(true, mutableListOf<String>())
            optionalProperties.forEach { (prop, function) ->
                if (entry.props.containsKey(prop)) {
                    if (function != null && !function(entry.props[prop])) {
                        optionalResult.second.add("Property `$prop` is breaching constraint. url: `$url`, action: `$action`, key: `$key`")
                        optionalResult = Pair(false, optionalResult.second)
                    }
                }
            }
            return requiredResult.merge(optionalResult)
        }
    }

    val requiredActions: MutableMap<String, ActionRule?> = LinkedHashMap()
    val optionalActions: MutableMap<String, ActionRule?> = LinkedHashMap()
    val requiredCommonProperties: MutableMap<String, ((String) -> Boolean)?> = LinkedHashMap()
    val commonPropertyChecks: MutableMap<String, ((String) -> Boolean)?> = LinkedHashMap()

    fun addCommonPropertyCheck(
        prop: String,
        function: ((String) -> Boolean)? = null,
    ) {
        commonPropertyChecks[prop] = function
    }

    fun addRequiredCommonProperty(
        prop: String,
        function: ((String) -> Boolean)? = null,
    ) {
        requiredCommonProperties[prop] = function
    }

    fun validate(url: String, key: String, entries: List<ApmCatalyticPlainEntry>): ValidationResult {
        // Entries are keyed by action, and if two entries share an action, toMap keeps the later
        // one, so only that entry is validated.
        val grouped = entries.map { it.action to it }.toMap()
        // A local factory, so each result pair starts with its own fresh list.
        fun results() = mutableListOf<String>()
        var requiredResults = Pair(true, results())
        requiredActions.forEach { (action, actionRule) ->
            if (!grouped.containsKey(action)) {
                requiredResults.second.add("Action `$action` is required but not found. url: `$url`, key: `$key`")
                requiredResults = Pair(false, requiredResults.second)
            } else {
                requiredResults = requiredResults.merge(
                    grouped[action]?.let {
                        // A null rule yields a null result, which is passed to merge as it is.
                        actionRule?.validate(url, action, key, it)
                    }
                )
            }
        }
        var optionalResults = Pair(true, results())
        optionalActions.forEach { (action, actionRule) ->
            if (grouped.containsKey(action)) {
                optionalResults = optionalResults.merge(
                    grouped[action]?.let {
                        actionRule?.validate(url, action, key, it)
                    }
                )
            }
        }
        return requiredResults.merge(optionalResults).merge(validateCommonProperties(url, key, entries))
    }

    private fun validateCommonProperties(
        url: String,
        key: String,
        entries: List<ApmCatalyticPlainEntry>
    ): ValidationResult {
        var results = Pair(true, mutableListOf<String>())
        requiredCommonProperties.forEach { (prop, function) ->
            val props = entries.mapNotNull { it.commonProps[prop] }.distinct()
            if (props.isEmpty()) {
                results.second += "Common property `$prop` is required but not found. url: `$url`, key: `$key`"
                results = Pair(false, results.second)
            } else if (props.size > 1) {
                results.second += "Common property `$prop` is not distinct. url: `$url`, key: `$key`, values: $props"
                results = Pair(false, results.second)
            } else {
                if (function != null && !function(props[0])) {
                    results.second += "Common property `$prop` is breaching constraint. url: `$url`, key: `$key`"
                    results = Pair(false, results.second)
                }
            }
        }
        var resultsCheck = Pair(true, mutableListOf<String>())
        commonPropertyChecks.forEach { (prop, function) ->
            val props = entries.mapNotNull { it.commonProps[prop] }.distinct()
            // Unlike required common properties, a missing value passes here, and only conflicting
            // values or a failing predicate are reported.
            if (props.size > 1) {
                resultsCheck = resultsCheck.merge(Pair(false, listOf("Common property `$prop` is not distinct. url: `$url`, key: `$key`, values: $props")))
            } else {
                val p = props.getOrNull(0)
                if (p != null && function != null && !function(p)) {
                    resultsCheck.second += "Common property `$prop` is breaching constraint. url: `$url`, key: `$key`"
                    resultsCheck = Pair(false, resultsCheck.second)
                }
            }
        }
        return results.merge(resultsCheck)
    }
}
