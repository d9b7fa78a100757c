/*
 * Registers log callbacks with EngineManager. The local-log registration takes the write lock with
 * a blocking lock(), which waits for in-flight engine calls; meanwhile their tryLock fails and
 * they return -1. The clog registration takes no lock.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.common.LogToClogCallback;
import com.vallenix.engine.common.LogToLocalCallback;
import com.vallenix.engine.sdk.impl.EngineManager;

public class LocalLog {
    public static void registerLogToLocalCallback(LogToLocalCallback logToLocalCallback) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            EngineManager.getInstance().registerLogToLocalCallback(logToLocalCallback);
        }finally {
            EngineManager.getInstance().getRwLock().writeLock().unlock();
        }
    }
    public static void registerLogToClogCallback(LogToClogCallback clog) {
        EngineManager.getInstance().registerLogToClogCallback(clog);
    }
}
