/*
 * Declares an abstract base that adds no members to CancelHandler.
 */
package unnamed

abstract class ContentBase : CancelHandler()
