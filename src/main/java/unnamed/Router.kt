/*
 * Router adds no members of its own. It only combines UriRouteMatcher, Titled and
 * DisplayTextProvider.
 */
package unnamed

interface Router: UriRouteMatcher, Titled, DisplayTextProvider
