/*
 * An EventListener that ignores every event, reached through a lazily created shared instance.
 */
package unnamed;

import javax.annotation.Nullable;

public class NoOpListener implements EventListener {
    @Nullable
    public static NoOpListener instance;

    /**
     * Synchronizing on the class stops concurrent first calls from creating two instances.
     */
    public synchronized static NoOpListener getInstance() {
        if (instance == null) {
            instance = new NoOpListener();
        }
        return instance;
    }

    @Override
    public void onEvent(Event event) {
    }
}
