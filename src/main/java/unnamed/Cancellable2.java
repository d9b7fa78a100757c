/*
 * Declares a single query reporting whether cancellation has been requested.
 */
package unnamed;

public interface Cancellable2 {
  boolean isCancelled();
}
