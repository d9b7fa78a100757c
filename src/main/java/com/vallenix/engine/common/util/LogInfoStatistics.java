/*
 * Records events process-wide through a singleton. Init creates it and starts the "record_engine"
 * background thread, and each OnEvent overload wraps the event in a timestamped LogInfo and posts
 * it there. On that thread the latest LogInfo per event key is stored in mLogInfoMap. A registered
 * processor then gets the event, that map and a callback through which it can replace map entries
 * or send a LarkV2.ValueEntry to LarkV2Impl under the ENGINE category. Events reported before Init
 * or after Uninit are dropped.
 */
package com.vallenix.engine.common.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.vallenix.engine.sdk.api.LarkV2;
import com.vallenix.engine.sdk.impl.LarkV2Impl;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 *  基础信息采集工具类
 *  1、统计metrics类埋点
 *    1) 对外的event采集接口
 *    2) Engine引擎收集好数据后，再通过LarkSDK上报数据
 *  2、通过回调接口处理event
 *    1) 需要注册一个数据分析处理回调，获取数据源，分析结果信息再通过LarkSDK上报数据
 */
public class LogInfoStatistics {
    public class LogInfo {
        public long ocurrTimeMs;
        public HashMap<String, Long> numParams;

        /**
         * The timestamp is taken when the LogInfo is built, which for a reported event is on the
         * caller's thread before posting, not when the background thread handles it.
         */
        public LogInfo(HashMap<String, Long> params) {
            ocurrTimeMs = System.currentTimeMillis();
            numParams = params;
        }
    }
    
    private static final String TAG = "LogInfoStatistics";

    private static ReentrantLock lock = new ReentrantLock();

    private static LogInfoStatistics mSingleInstance;

    /**
     * Holds one entry per key: a newer event or processor update with the same key replaces the
     * older entry.
     */
    private HashMap<String, LogInfo> mLogInfoMap = new HashMap<String, LogInfo>();
    private HandlerThread mBgThread = new HandlerThread("record_engine");
    private Handler mBgHandler;

    public interface EventProcessCallback {
        void onEventParamProcessFinished(String eventKey, HashMap<String, Long> param);
        void onEventProcessFinished(LarkV2.ValueEntry valueEntry);
    }

    public interface LogInfoProcessorInterface {
        LarkV2.ValueEntry processEvent(String eventKey, HashMap<String, Long> event, HashMap<String, LogInfo> dataWindows, EventProcessCallback callback);
    }

    private LogInfoProcessorInterface mLogInfoProcessor;

    private LogInfoStatistics() {
        mBgThread.start();
        mBgHandler = new Handler(mBgThread.getLooper());
    }

    /**
     * Repeated calls keep the existing instance and its thread.
     */
    public static synchronized void Init() {
        if (null == mSingleInstance) {
            mSingleInstance = new LogInfoStatistics();
        }
    }

    /**
     * Ignored when Init has not run, so Init must be called first.
     */
    public static synchronized void RegisterLogInfoProcessor(LogInfoProcessorInterface processor) {
        if (null != mSingleInstance) {
            mSingleInstance.mLogInfoProcessor = processor;
        }
    }

    public static synchronized void Uninit() {
        if (null != mSingleInstance) {
            // Clearing the reference makes later OnEvent calls return early.
            mSingleInstance.release();
            mSingleInstance = null;
        }
    }

    private static synchronized LogInfoStatistics getInstance() {
        return mSingleInstance;
    }

    /**
     * 不需要使用metrics单独记录数据
     * @param eventKey
     */
    public static synchronized void OnEvent(String eventKey) {
        LogInfoStatistics manager = getInstance();
        if (null == manager) {
            return;
        }
        manager.onLogEvent(eventKey, null);
    }

    /**
     * 需要记录独立的metrics数据信息
     * @param eventKey
     * @param value
     */
    public static synchronized void OnEvent(String eventKey, long value) {
        LogInfoStatistics manager = getInstance();
        if (null == manager) {
            return;
        }
        // Single-entry map keyed by the event itself: OnEvent("fps", 30) sends {"fps"=30}.
        HashMap<String, Long> numParams = new HashMap<String, Long>();
        numParams.put(eventKey, value);
        manager.onLogEvent(eventKey, numParams);
    }

    /**
     * The caller's map is stored and passed on as is, so changes the caller makes before the
     * background thread runs are seen by the processor.
     */
    public static void OnEvent(String eventKey, HashMap<String, Long> numDataMap) {
        LogInfoStatistics manager = getInstance();
        if (null == manager) {
            return;
        }
        manager.onLogEvent(eventKey, numDataMap);
    }

    /**
     * 在后台线程记录event并交给注册的处理回调
     * @param eventKey
     * @param numDataMap
     */
    private synchronized void onLogEvent(final String eventKey, final HashMap<String, Long> numDataMap) {
        final LogInfo tmp = new LogInfo(numDataMap);
        mBgHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Stored before processing so the processor already finds this event in the
                    // map it receives.
                    mLogInfoMap.put(eventKey, tmp);
                    if (null != mLogInfoProcessor) {
                        // The ValueEntry returned here is ignored; an entry is posted only when
                        // the processor calls onEventProcessFinished.
                        mLogInfoProcessor.processEvent(eventKey, numDataMap, mLogInfoMap, new EventProcessCallback() {
                            @Override
                            public void onEventParamProcessFinished(String eventKey, HashMap<String, Long> param) {
                                LogInfo info = new LogInfo(param);
                                // Overwrites this key's entry with derived values and a fresh
                                // timestamp.
                                mLogInfoMap.put(eventKey, info);
                            }

                            @Override
                            public void onEventProcessFinished(LarkV2.ValueEntry valueEntry) {
                                if (null != valueEntry) {
                                    LarkV2Impl.postValueEntry(valueEntry, LarkV2Impl.Category.ENGINE);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // Exceptions from the processor are caught so they do not escape the
                    // background thread's loop.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Writes each number of the entry as a "key:value" line to the debug log.
     */
    private void printLarkEntryInfo(LarkV2.ValueEntry valueEntry) {
        if (null == valueEntry) {
            return;
        }

        if (null != valueEntry.numValues) {
            StringBuffer buffer = new StringBuffer();
            for (String key : valueEntry.numValues.keySet()) {
                buffer.append(key + ":");
                buffer.append(String.valueOf(valueEntry.numValues.get(key)) + "\n");
            }
            Log.d(TAG, buffer.toString());
        }
    }

    private void release() {
        // HandlerThread.quit discards messages still queued, so pending events are lost and later
        // posts do not run.
        mBgThread.quit();
    }
}
