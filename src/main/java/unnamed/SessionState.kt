/*
 * Four session states, with ordinals from UNAVAILABLE 0 to Opened 3.
 */
package unnamed

enum class SessionState { UNAVAILABLE, Closed, Opening, Opened }
