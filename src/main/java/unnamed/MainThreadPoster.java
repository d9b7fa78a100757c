/*
 * Wraps a Handler on a given Looper, the main one by default, to post runnables onto that looper's
 * thread and to report which thread that is.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

public final class MainThreadPoster {
    @NotNull
    public final Handler handler;

    public MainThreadPoster() {
        this(Looper.getMainLooper());
    }

    public MainThreadPoster(@NotNull Looper looper) {

        this.handler = new Handler(looper);
    }

    @NotNull
    public Thread getThread() {
        return this.handler.getLooper().getThread();
    }

    public void post(@NotNull final Runnable runnable) {

        this.handler.post(runnable);
    }
}
