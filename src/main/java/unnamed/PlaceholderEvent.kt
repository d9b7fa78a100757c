/*
 * Empty BaseData subclass with no fields or members of its own.
 */
package unnamed

class PlaceholderEvent : BaseData()
