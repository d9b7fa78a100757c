/*
 * Read-only collection of ItemElement values that is also a MarkerInterface.
 */
package unnamed

public interface ItemCollection : kotlin.collections.Collection<ItemElement>, MarkerInterface {
}
