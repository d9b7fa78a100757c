/*
 * Stand-in for the executor interface of an SDK that is not served (the library NoOpScheduler copies is not
 * identified): only the members NoOpScheduler overrides.
 */
package unnamed;

import java.util.concurrent.Future;

/**
 * Runs commands now or after a delay and hands back their futures (NoOpScheduler is the one that
 * drops them).
 */
public interface Scheduler {
    void setKeepAliveTime(long timeout);

    Future<?> schedule(Runnable command, long delay);

    boolean isClosed();

    Future<?> submit(Runnable command);
}
