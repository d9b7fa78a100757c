/*
 * Read-only view of an item's state flags plus an optional target, with EmptyStatus as a fallback
 * that reports no flag set and no target.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StatusProvider {
    boolean isExpanded();

    boolean isSelected();

    boolean isDisabled();

    boolean isHidden();

    boolean isVisible();

    boolean isLocked();

    @Nullable
    StatusTarget getTarget();

    static final class EmptyStatus implements StatusProvider {
        @Override
        public boolean isExpanded() {
            return false;
        }

        @Override
        public boolean isSelected() {
            return false;
        }

        @Override
        public boolean isDisabled() {
            return false;
        }

        @Override
        public boolean isHidden() {
            return false;
        }

        @Override
        public boolean isVisible() {
            // Visible is the only flag EmptyStatus reports as true.
            return true;
        }

        @Override
        public boolean isLocked() {
            return false;
        }

        @Override
        @Nullable
        public StatusTarget getTarget() {
            return null;
        }

        /**
         * Shared instance; the class holds no state, so one object can serve every caller.
         */
        @NotNull
        public static final EmptyStatus EMPTY = new EmptyStatus();
    }
}
