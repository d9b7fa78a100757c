/*
 * Combines BufferedSourceProvider and EventSubscriber into one type without adding any members.
 */
package unnamed

interface LiveEventListener2 : BufferedSourceProvider, EventSubscriber
