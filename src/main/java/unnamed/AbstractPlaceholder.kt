/*
 * Abstract class that extends PlaceholderBase and implements PlaceholderMarker, adding no members
 * of its own.
 */
package unnamed

abstract class AbstractPlaceholder : PlaceholderBase(), PlaceholderMarker
