/*
 * Exposes one shared DefaultsHolder instance as a top-level read-only property.
 */
package unnamed

val defaults = DefaultsHolder()
