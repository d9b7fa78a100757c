/*
 * Routes APM events through a Catalytic queue: initialize adds the category's items and the
 * grouping rule and sets the consumer, and track pushes entries for that consumer to report
 * through CarpLogger.
 */
package unnamed

class ApmEventTracker {
    /**
     * Created lazily on first use, by initialize or track.
     */
    val catalytic: Catalytic<ApmCatalyticPlainEntry, ValidatedGroup> by lazy {
        Catalytic()
    }

    fun initialize(productId: Int, category: Int, appVersion: String) {
        // Category items and validation results are added before consume is set, so the consumer
        // sees them together with later entries.
        getItemsByCategory(category).forEach(catalytic::add)
        catalytic.add(groupingRule)
        // Each consumed item supplies its url, category and props, while the product id and app
        // version come from initialize's arguments and are the same for every report.
        catalytic.consume {
            CarpLogger.log(
                ReportRequest.Builder(it.url)
                    .setCategory(it.category)
                    .setProductId(productId)
                    .setAppVersion(appVersion)
                    .build(it.props)
            )
        }
    }

    fun track(
        url: String,
        action: String,
        traceId: String,
        props: Map<String, String>,
        actionProps: Map<String, String>
    ) {
        // Only queues the entry; it is sent through the consumer set in initialize.
        catalytic.push(ApmCatalyticPlainEntry(url, action, traceId, props, actionProps))
    }
}
