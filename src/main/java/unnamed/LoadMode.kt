/*
 * Declares the two load modes, FORCE and NORMAL, with no extra state.
 */
package unnamed

enum class LoadMode { FORCE, NORMAL }
