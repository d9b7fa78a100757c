/*
 * Handler that forwards page-turn messages to a listener it holds only weakly, so queued messages
 * never keep the listener alive.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class PageTurnHandler extends Handler {
    public WeakReference<IPageHandler> listenerRef;

    public PageTurnHandler(IPageHandler listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        IPageHandler listener = listenerRef.get();
        // Once the listener has been collected, messages are dropped.
        if (listener == null) {
            return;
        }
        // message 111 carries the page to turn to
        if (msg.what == 111) {
            // msg.obj must be a PageState, or this cast throws.
            listener.turn2Page((PageState) msg.obj);
        }
    }
}
