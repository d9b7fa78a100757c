// Stand-in for the push SDK's MTPushPrivatesApi (not the library): starting push needs the SDK's server
// connection, which this host doesn't have; init checks the configuration and connects to nothing.
package com.brinomex.privates.push.api;

import android.content.Context;

public class MTPushPrivatesApi {
    public static void init(Context context) {
        if (context == null) throw new IllegalArgumentException("context is null");
    }
}
