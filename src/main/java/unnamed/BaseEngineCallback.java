/*
 * Keeps the Handler given at construction for the callback's whole life, and makes each subclass
 * name itself through getTag.
 */
package unnamed;

import android.os.Handler;

/**
 * Base of the engine callbacks that hand each engine event to a Handler as a Message, so the
 * room's listeners get them on that handler's thread.
 */
public abstract class BaseEngineCallback {
    protected final Handler handler;

    public BaseEngineCallback(Handler handler) {
        this.handler = handler;
    }

    public abstract String getTag();
}
