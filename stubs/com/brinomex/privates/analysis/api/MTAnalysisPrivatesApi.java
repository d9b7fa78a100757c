// Stand-in for the push SDK's MTAnalysisPrivatesApi (not the library): its usage analysis reports to the SDK's
// server, which this host doesn't have; init does nothing.
package com.brinomex.privates.analysis.api;

import android.content.Context;

public class MTAnalysisPrivatesApi {
    public static void init(Context context) {}
}
