/*
 * Implements Placeholder and adds no members of its own.
 */
package unnamed

class PlaceholderImpl2 : Placeholder
