package unnamed

/** Base of the page-trace processors that ServiceLocator hands out to PageTraceReporter. */
interface IPageTraceProcessor : ServiceInterface
