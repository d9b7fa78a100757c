/*
 * Wraps one SessionHolder2 in a field that Java reads directly.
 */
package unnamed

class StateHolder(@JvmField val state: SessionHolder2)
