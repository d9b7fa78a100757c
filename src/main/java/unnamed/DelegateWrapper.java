/*
 * Wraps a Delegate in the ForwardingDelegate base and reports it as writable. withDelegate builds
 * a new wrapper around the given delegate instead of changing this one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class DelegateWrapper extends ForwardingDelegate {
    @NotNull
    @Override
    public DelegateWrapper withDelegate(@NotNull Delegate delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        return new DelegateWrapper(delegate);
    }

    /**
     * Always false here, whatever delegate is wrapped.
     */
    @Override
    public boolean isDelegateReadOnly() {
        return false;
    }

    public DelegateWrapper(@NotNull Delegate delegate) {
        super(checkDelegate(delegate));
    }

    // Checks the parameter before the superclass constructor runs.
    private static Delegate checkDelegate(Delegate delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        return delegate;
    }
}
