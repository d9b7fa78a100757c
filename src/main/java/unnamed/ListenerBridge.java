/*
 * Adds no methods; it only gives a Callbacks subtype under this name.
 */
package unnamed;

public interface ListenerBridge extends Callbacks {}
