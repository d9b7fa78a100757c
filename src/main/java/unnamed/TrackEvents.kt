/*
 * Builds the catalog of performance-tracking events, one ValidatedEntryCatalog per path under
 * /event/performance/track, all sharing the caller's category as catalogId. Each entry's validator
 * lists the common properties that event must carry, such as costs for startup or threads and
 * timestamp for cpuOverload. Paths appear in alphabetical order, and the returned list holds ten
 * entries.
 */
package unnamed

/**
 * track perf events
 */
fun createTrackEvents(category: Int): List<ValidatedEntryCatalog> {
    // The whole block runs with ActionValidator as receiver and returns the list it builds.
    return ActionValidator.run {
        listOf(
            ValidatedEntryCatalog(
                path = "/event/performance/track/cpuOverload",
                catalogId = category,
                validator = build {
                    // cpuOverload and threadOverload require the same pair, threads and timestamp.
                    addRequiredCommonProperty("threads")
                    addRequiredCommonProperty("timestamp")
                }
            ),
            ValidatedEntryCatalog(
                path = "/event/performance/track/image",
                catalogId = category,
                validator = build {
                    addRequiredCommonProperty("page")
                    addRequiredCommonProperty("size")
                    addRequiredCommonProperty("url")
                }
            ),
            ValidatedEntryCatalog(
                path = "/event/performance/track/lag",
                catalogId = category,
                validator = build {
                    // lag and oom share backtrace and timestamp; oom adds page while lag adds
                    // duration.
                    addRequiredCommonProperty("backtrace")
                    addRequiredCommonProperty("duration")
                    addRequiredCommonProperty("timestamp")
                }
            ),
            ValidatedEntryCatalog(
                path = "/event/performance/track/memoryGrowth",
                catalogId = category,
                validator = build {
                    addRequiredCommonProperty("currentMemory")
                    addRequiredCommonProperty("lastMemory")
                    addRequiredCommonProperty("page")
                    // memoryGrowth has the most required properties, four, including both
                    // currentMemory and lastMemory.
                    addRequiredCommonProperty("sampleType")
                }
            ),
            ValidatedEntryCatalog(
                path = "/event/performance/track/oom",
                catalogId = category,
                validator = build {
                    addRequiredCommonProperty("backtrace")
                    addRequiredCommonProperty("page")
                    addRequiredCommonProperty("timestamp")
                }
            ),
            ValidatedEntryCatalog(
                path = "/event/performance/track/pageload",
                catalogId = category,
                validator = build {
                    // pageload shares costs with startup but also needs page.
                    addRequiredCommonProperty("costs")
                    addRequiredCommonProperty("page")
                }
            ),
            ValidatedEntryCatalog(
                path = "/event/performance/track/startup",
                catalogId = category,
                validator = build {
                    // startup is the only entry with a single required property, costs, and it
                    // needs no page.
                    addRequiredCommonProperty("costs")
                }
            ),
            ValidatedEntryCatalog(
                path = "/event/performance/track/threadOverload",
                catalogId = category,
                validator = build {
                    addRequiredCommonProperty("threads")
                    addRequiredCommonProperty("timestamp")
                }
            ),
            ValidatedEntryCatalog(
                path = "/event/performance/track/transactionTooLarge",
                catalogId = category,
                validator = build {
                    addRequiredCommonProperty("bundleTotalSize")
                    addRequiredCommonProperty("page")
                    // argumentsTotalSize goes through addCommonPropertyCheck rather than
                    // addRequiredCommonProperty, the only such call in the list.
                    addCommonPropertyCheck("argumentsTotalSize")
                }
            ),
            ValidatedEntryCatalog(
                path = "/event/performance/track/usage",
                catalogId = category,
                validator = build {
                    addRequiredCommonProperty("page")
                    addRequiredCommonProperty("payload")
                }
            )
        )


    }

}
