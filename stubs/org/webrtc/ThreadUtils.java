// Stand-in for the WebRTC fork's org.webrtc.ThreadUtils (not the library): run work on a Handler's thread,
// blocking (ahead of queued messages) or not.
package org.webrtc;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public class ThreadUtils {

    /** Runs the callable on the handler's thread ahead of queued work and waits, ignoring interrupts. */
    public static <V> V invokeAtFrontUninterruptibly(Handler handler, final Callable<V> callable) {
        if (handler.getLooper().getThread() == Thread.currentThread()) {
            try { return callable.call(); } catch (Exception e) { throw new RuntimeException(e); }
        }
        final Object[] result = new Object[1];
        final Exception[] error = new Exception[1];
        final CountDownLatch done = new CountDownLatch(1);
        handler.postAtFrontOfQueue(() -> {
            try { result[0] = callable.call(); } catch (Exception e) { error[0] = e; }
            done.countDown();
        });
        boolean interrupted = false;
        while (true) {
            try { done.await(); break; } catch (InterruptedException e) { interrupted = true; }
        }
        if (interrupted) Thread.currentThread().interrupt();
        // WebRTC's version also splices the caller's stack trace into the wrapping exception; this
        // stub wraps it as thrown.
        if (error[0] != null) throw new RuntimeException(error[0]);
        @SuppressWarnings("unchecked") V v = (V) result[0];
        return v;
    }

    public static void invokeAtFrontUninterruptibly(Handler handler, final Runnable runnable) {
        invokeAtFrontUninterruptibly(handler, () -> { runnable.run(); return null; });
    }

    /** Runs at once when already on the handler's thread, else posts it there. */
    public static void executeOnThread(Handler handler, Runnable runnable) {
        if (handler.getLooper().getThread() == Thread.currentThread()) runnable.run();
        else handler.post(runnable);
    }
}
