/*
 * Forwards onLog calls to the dy2 handler, replacing the caller's tag with the stored one and
 * passing the message through fy2.a. Does nothing when the handler is null.
 */
package unnamed;

import javax.annotation.Nullable;

public class TagLogger extends ImageRequestListener {

    public final @Nullable
    dy2 handler;
    public String tag;

    public TagLogger(String tag, @Nullable dy2 logger) {
        handler = logger;
        setTag(tag);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void onLog(String tag, String message, boolean debug) {
        if (handler != null) {
            handler.a(this.tag, fy2.a(message), debug);
        }
    }
}
