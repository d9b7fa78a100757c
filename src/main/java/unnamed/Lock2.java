/*
 * Interface with lock and unlock, plus a companion factory that chooses between two kotlin-reflect
 * simple-lock implementations.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.storage.CancellableSimpleLock;
import kotlin.reflect.jvm.internal.impl.storage.DefaultSimpleLock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Lock2 {

    @NotNull
    public static final Companion companion = Companion.INSTANCE;

    void lock();

    void unlock();

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        @NotNull
        public final DefaultSimpleLock createCancellable(@Nullable Runnable runnable, @Nullable Function1<? super InterruptedException, Unit> function1) {
            // The runnable-backed lock is used only when both callbacks are non-null. Otherwise a
            // plain DefaultSimpleLock is returned.
            return (runnable == null || function1 == null) ? new DefaultSimpleLock() : new CancellableSimpleLock(runnable, function1);
        }
    }
}
