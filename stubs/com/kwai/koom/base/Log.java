// Stand-in for KOOM's monitor log (not the library): lines go to android.util.Log.
package com.kwai.koom.base;

public interface Log {
    default int i(String tag, String msg) { return android.util.Log.i(tag, msg); }

    default int e(String tag, String msg) { return android.util.Log.e(tag, msg); }
}
