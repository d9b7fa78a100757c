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
