package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
        public final CancellableLock createCancellable(@Nullable Runnable runnable, @Nullable Function1<? super InterruptedException, Unit> function1) {
            // The runnable-backed lock is used only when both callbacks are non-null. Otherwise a
            // plain CancellableLock is returned.
            return (runnable == null || function1 == null) ? new CancellableLock(null, 1, null) : new RunnableCancellableLock(runnable, function1);
        }
    }
}
