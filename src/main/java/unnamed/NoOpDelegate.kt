/*
 * Implements Delegate without adding any members of its own.
 */
package unnamed

class NoOpDelegate : Delegate
