/*
 * Open subclass of StringUtils2 that adds no members.
 */
package unnamed

open class DefaultPageData : StringUtils2()
