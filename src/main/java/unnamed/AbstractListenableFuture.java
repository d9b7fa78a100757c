/*
 * Holds a value that is produced over time, together with its progress and any failure, and
 * reports each change to registered listeners. The state moves once from IN_PROGRESS to SUCCESS or
 * FAILURE, and the closed flag is separate from it. Producers call setResult, setFailure or
 * setProgress. Each of these first changes the state under the object lock and then notifies
 * listeners outside the lock, through each listener's own executor. close drops and releases the
 * current result, reports a cancellation if no final state was reached, and forgets all listeners.
 */
package unnamed;

import android.util.Pair;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public abstract class AbstractListenableFuture<T>
    implements ListenableProgressFuture<T>
{

    /**
     * Is null after close. A value replaced by a newer one, or rejected, is passed to
     * releaseResult.
     */
    @Nullable
    @GuardedBy("this")
    public T result = null;

    @GuardedBy("this")
    public Throwable failure = null;

    @GuardedBy("this")
    public float progress = 0f;

    @GuardedBy("this")
    public boolean closed = false;

    /**
     * Leaves IN_PROGRESS at most once, because markFailed and setResultInternal both refuse to act
     * unless the status is still IN_PROGRESS.
     */
    @GuardedBy("this")
    public Status status = Status.IN_PROGRESS;

    public enum Status {
        IN_PROGRESS,
        SUCCESS,
        FAILURE
    }

    /**
     * Uses a concurrent queue so that notifyListeners can iterate over it without holding the lock
     * while other threads add listeners.
     */
    public final ConcurrentLinkedQueue<Pair<FutureListener<T>, Executor>>
        listeners = new ConcurrentLinkedQueue<Pair<FutureListener<T>, Executor>>();

    @Override
    public synchronized boolean isDone() {
        return this.status != Status.IN_PROGRESS;
    }

    @Override
    @Nullable
    public synchronized Throwable getFailure() {
        return this.failure;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public void addListener(FutureListener<T> listener, Executor listenerExecutor) {
        Assertions.checkNotNull(listener);
        Assertions.checkNotNull(listenerExecutor);

        final boolean notifyListener;
        synchronized (this) {
            if (this.closed) {
                return;
            }

            // Only unfinished futures keep the listener, since a finished one will not notify
            // again; the notification below covers the current state.
            if (status == Status.IN_PROGRESS)
                this.listeners.add(Pair.create(listener, listenerExecutor));

            // For example, a listener added after setResult(x, false) is queued and also gets
            // onNewResult at once.
            notifyListener = (hasResult() || isDone() || isFinalized());
        }

        // Notify right away if a result or a final state is already there
        if (notifyListener) {
            // isFailed and isFinalized take the lock again, so the flags are read after the lock
            // above has been released.
            notifyListener(listener, listenerExecutor, isFailed(), isFinalized());
        }
    }

    @Override
    public boolean close() {
        final T oldResult;
        synchronized (this) {
            if (this.closed) {
                return false;
            }

            this.closed = true;
            // Detaching the result under the lock means only one caller can release it, and the
            // release then runs outside the lock.
            oldResult = this.result;
            this.result = null;
        }

        if (oldResult != null) {
            releaseResult(oldResult);
        }

        // Only a future still in progress notifies here. Since closed is now set, isFinalized is
        // true, so each listener gets onCancellation.
        if (!isDone()) {
            notifyListeners();
        }

        // Remove all listeners.
        synchronized (this) {
            this.listeners.clear();
        }
        return true;
    }

    /**
     * Called outside the lock with each result that is replaced, rejected or detached by close.
     */
    public void releaseResult(@Nullable T oldResult) {
        // Do nothing by default
    }

    public synchronized boolean isFailed() {
        return status == Status.FAILURE;
    }

    public synchronized boolean isClosed() {
        return this.closed;
    }

    @Override
    public synchronized float getProgress() {
        return this.progress;
    }

    @Override
    @Nullable
    public synchronized T getResult() {
        return this.result;
    }

    @Override
    public synchronized boolean hasResult() {
        return this.result != null;
    }

    /**
     * The flags are read once, so every listener in this pass sees the same outcome. In
     * notifyListener, failure wins over cancellation, and cancellation wins over a new result.
     */
    public final void notifyListeners() {
        final boolean failed = isFailed();
        final boolean cancelled = isFinalized();
        for (Iterator<Pair<FutureListener<T>, Executor>> iterator = this.listeners.iterator();
             iterator.hasNext(); ) {
            final Pair<FutureListener<T>, Executor> listenerPair = iterator.next();
            notifyListener(listenerPair.first, listenerPair.second, failed, cancelled);
        }
    }

    public void notifyProgressListeners() {
        // Reports progress only, through onProgressUpdate, whatever the status is.
        for (Iterator<Pair<FutureListener<T>, Executor>> i = this.listeners.iterator();
             i.hasNext(); ) {
            final Pair<FutureListener<T>, Executor> listenerPair = i.next();
            final FutureListener<T> listener = listenerPair.first;
            listenerPair.second.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onProgressUpdate(AbstractListenableFuture.this);
                }
            });
        }
    }

    public boolean setFailure(Throwable throwable) {
        // The state change is made under the lock first, and listeners are called only if it
        // succeeded.
        boolean failed = markFailed(throwable);
        if (failed) {
            notifyListeners();
        }
        return failed;
    }

    public final synchronized boolean markFailed(Throwable throwable) {
        if (this.closed || status != Status.IN_PROGRESS) {
            return false;
        }
        status = Status.FAILURE;
        failure = throwable;
        return true;
    }

    public boolean setProgress(float progress) {
        boolean updated = updateProgress(progress);
        if (updated) {
            notifyProgressListeners();
        }
        return updated;
    }

    /**
     * Progress never goes down. For example, 0.3 after 0.5 is rejected and returns false, so no
     * update is sent, while an equal value is accepted and notifies again.
     */
    public final synchronized boolean updateProgress(float progress) {
        if (this.closed || status != Status.IN_PROGRESS) {
            return false;
        }
        if (progress < this.progress) {
            return false;
        }
        this.progress = progress;
        return true;
    }

    public boolean setResult(@Nullable T result, boolean last) {
        boolean updated = setResultInternal(result, last);
        if (updated) {
            notifyListeners();
        }
        return updated;
    }

    /**
     * Returns true even when the same reference is set again, so setResult notifies the listeners
     * once more.
     */
    public final boolean setResultInternal(@Nullable T result, boolean last) {
        @Nullable T oldResult = null;

        try {
            synchronized (this) {
                if (this.closed || status != Status.IN_PROGRESS) {
                    // The rejected value is released as well.
                    oldResult = result;
                    return false;
                }
                // A last result completes the future and pins progress to 1, so any later set call
                // is rejected.
                if (last) {
                    status = Status.SUCCESS;
                    this.progress = 1f;
                }
                // The comparison is by reference, so setting the object already held does not
                // release it.
                if (result != this.result) {
                    oldResult = this.result;
                    this.result = result;
                }
            }
        } finally {
            // The finally block releases on every path, including the early return above, and
            // always outside the lock.
            if (oldResult != null) {
                releaseResult(oldResult);
            }
        }
        return true;
    }

    // Closed before reaching a final state.
    public final synchronized boolean isFinalized() {
        // Passed as the cancelled flag to notifyListener.
        return isClosed() && !isDone();
    }

    public final void notifyListener(
        final FutureListener<T> listener,
        Executor listenerExecutor,
        final boolean failed,
        final boolean cancelled
    ) {
        // Callbacks always run on the listener's executor, never on the caller's thread under this
        // object's lock.
        listenerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (failed) {
                    listener.onFailure(AbstractListenableFuture.this);
                } else if (cancelled) {
                    listener.onCancellation(AbstractListenableFuture.this);
                } else {
                    listener.onNewResult(AbstractListenableFuture.this);
                }
            }
        });
    }

}
