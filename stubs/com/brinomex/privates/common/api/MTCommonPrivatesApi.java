// Stand-in for the push SDK's MTCommonPrivatesApi (not the library). The SDK's remote process doesn't exist here:
// a message "to the remote process" goes to this process's observers, on the main thread.
package com.brinomex.privates.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.brinomex.privates.common.observer.MTObservable;

public class MTCommonPrivatesApi {
    public static void sendMessageToRemoteProcess(final Context context, final int what, final Bundle bundle) {
        new Handler(Looper.getMainLooper()).post(() -> MTObservable.getInstance().dispatch(context, what, bundle));
    }
}
