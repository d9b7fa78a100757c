/*
 * A Scheduler that accepts every call but never runs anything. It ignores the keep-alive setting,
 * reports itself open, and answers each schedule or submit with a new task that is never started.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.jetbrains.annotations.NotNull;

public final class NoOpScheduler implements Scheduler {
    /**
     * Shared instance returned by getInstance. The constructor stays public, so other instances
     * can still be created.
     */
    public static final NoOpScheduler INSTANCE = new NoOpScheduler();

    public NoOpScheduler() {
    }

    @Override
    public void setKeepAliveTime(long timeout) {

    }

    @NotNull
    @Override
    public Future<?> schedule(@NotNull Runnable command, long delay) {
        // Both command and delay are ignored. The returned FutureTask is never run, so isDone
        // stays false and get() blocks until the task is cancelled.
        return new FutureTask<Void>(() -> null);
    }

    @Override
    public boolean isClosed() {
        // Reports open at all times, so callers checking isClosed before submitting always go
        // ahead.
        return false;
    }

    @NotNull
    @Override
    public Future<?> submit(@NotNull Runnable command) {
        return new FutureTask<Void>(() -> null);
    }

    @NotNull
    public static Scheduler getInstance() {
        return INSTANCE;
    }
}
