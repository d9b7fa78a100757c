/*
 * Declares a BaseModule implementation with no members of its own.
 */
package unnamed

class EmptyModule : BaseModule
