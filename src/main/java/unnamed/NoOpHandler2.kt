/*
 * Implements Handler without adding any members of its own.
 */
package unnamed

class NoOpHandler2: Handler
