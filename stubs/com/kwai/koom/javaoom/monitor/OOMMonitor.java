// Stand-in for KOOM's OOMMonitor (not the library). Its heap dumps fork the process in native code, which this
// host can't run: startLoop starts no loop.
package com.kwai.koom.javaoom.monitor;

public final class OOMMonitor {
    private OOMMonitor() {}

    public static void startLoop(boolean clearQueue, boolean postAtFront, long delayMillis) {}
}
