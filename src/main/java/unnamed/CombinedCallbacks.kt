package unnamed

/**
 * Joins the three callback interfaces into one type.
 */
interface CombinedCallbacks: UriRouteMatcher, Titled, TextProvider2
