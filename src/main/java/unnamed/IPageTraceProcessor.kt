package unnamed

/** Base of the page-trace processors that ServiceRegistry3 hands out (see PageTraceReporter). */
interface IPageTraceProcessor : ServiceInterface
