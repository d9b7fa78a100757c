package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Extend the common future, allow run callback in a specified thread executor
 * @param <V> future result type
 */
public interface ExecutableFuture<V> extends Future<V> {
    /**
     * Add a listener to the future.
     * @param task The callback function
     * @param executor the executor which the callback should run in
     */
    void addListener(Runnable task, Executor executor);
}
