// Stand-in for the push SDK's MTObserver (not the library): receives the messages the app sends between its processes.
package com.brinomex.privates.common.observer;

import android.content.Context;
import android.os.Bundle;

public abstract class MTObserver {
    public abstract boolean isSupport(int what);

    public abstract void dispatchMessage(Context context, int what, Bundle bundle);
}
