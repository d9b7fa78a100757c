// Stand-in for the push SDK's MTObservable (not the library): the registered MTObservers.
package com.brinomex.privates.common.observer;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MTObservable {
    private static final MTObservable INSTANCE = new MTObservable();
    private final List<MTObserver> observers = new CopyOnWriteArrayList<>();

    public static MTObservable getInstance() { return INSTANCE; }

    public void observer(Context context, MTObserver observer) { if (!observers.contains(observer)) observers.add(observer); }

    /** Hands the message to every observer that supports what. */
    public void dispatch(Context context, int what, Bundle bundle) {
        for (MTObserver o : observers) if (o.isSupport(what)) o.dispatchMessage(context, what, bundle);
    }
}
