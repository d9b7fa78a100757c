/*
 * Immutable record of a url, an action, a trace id and two string maps, kept as a CacheEntry.
 */
package unnamed

data class ApmCatalyticPlainEntry(val url: String,
                                           val action: String,
                                           val traceId: String,
                                           val commonProps: Map<String, String>,
                                           val props: Map<String, String>) : CacheEntry
