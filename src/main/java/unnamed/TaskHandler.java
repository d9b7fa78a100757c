/*
 * Base for handlers that each carry a fixed type and priority and process an EventCarrier.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class TaskHandler {

    public final int type;
    public final int priority;

    public TaskHandler(int type, int priority) {
        this.type = type;
        this.priority = priority;
    }

    public abstract void handle(@NonNull final EventCarrier eventCarrier);
}
