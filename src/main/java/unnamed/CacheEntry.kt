package unnamed

/**
 * A plain cached entry as it is collected, before grouping (e.g. ApmCatalyticPlainEntry).
 */
interface CacheEntry
