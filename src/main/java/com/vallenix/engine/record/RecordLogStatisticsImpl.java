/*
 * Turns recording-session log events into metric entries for reporting. processEvent looks up the
 * event name in a table filled by the constructor. Lifecycle events (first frame, start, pause,
 * resume, stop, error) build a LarkV2.ValueEntry from the collected log map, seeded with recordId
 * and recordMode values, and pass it to the callback. The camera and render FPS events fold each
 * sample into running max, min and average figures kept on their event objects and report those as
 * a keyed parameter map. Building the pause entry clears those FPS accumulators, so the figures
 * start over after each pause.
 */
package com.vallenix.engine.record;

import com.vallenix.engine.common.util.LogInfoStatistics;
import com.vallenix.engine.sdk.api.LarkV2;

import java.util.HashMap;

public class RecordLogStatisticsImpl implements LogInfoStatistics.LogInfoProcessorInterface {
    /**
     * These constants are the lookup keys for FPS logs inside createPauseRecordInfo, and the first
     * two are also the keys the FPS events report their results under, so the lookups and the
     * reports share names.
     */
    private static String CAMERA_FPS_INFO = "CAMERA_FSP";
    private static String RENDER_FPS_INFO = "RENDER_FSP";
    private static String TEXTURE_FPS_INFO = "TEXTURE_FSP";

    /**
     * Maps an incoming event name to its handler; processEvent does nothing and returns null for
     * any name not registered here.
     */
    HashMap<String, ProcessSingleEvent> processEventHashMap = new HashMap<>();
    /**
     * Trigger events (second constructor argument true) return a finished entry, which
     * processEvent forwards through onEventProcessFinished.
     */
    private ProcessSingleEvent renderFirstFrame = new ProcessSingleEvent(new EventProcessorInterface() {
        @Override
        public LarkV2.ValueEntry eventProcess(HashMap<String, Long> statistics, HashMap<String, LogInfoStatistics.LogInfo> stringLogInfoHashMap) {
            return createFirstFramePreviewInfo(stringLogInfoHashMap);
        }
    }, true);

    private ProcessSingleEvent recordStartEvent = new ProcessSingleEvent(new EventProcessorInterface() {
        @Override
        public LarkV2.ValueEntry eventProcess(HashMap<String, Long> statistics, HashMap<String, LogInfoStatistics.LogInfo> stringLogInfoHashMap) {
            return createStartRecordInfo(stringLogInfoHashMap);
        }
    }, true);

    private ProcessSingleEvent recordPauseEvent = new ProcessSingleEvent(new EventProcessorInterface() {
        @Override
        public LarkV2.ValueEntry eventProcess(HashMap<String, Long> statistics, HashMap<String, LogInfoStatistics.LogInfo> stringLogInfoHashMap) {
            return createPauseRecordInfo(stringLogInfoHashMap);
        }
    }, true);

    private ProcessSingleEvent recordResumeEvent = new ProcessSingleEvent(new EventProcessorInterface() {
        @Override
        public LarkV2.ValueEntry eventProcess(HashMap<String, Long> statistics, HashMap<String, LogInfoStatistics.LogInfo> stringLogInfoHashMap) {
            return createResumeRecordInfo(stringLogInfoHashMap);
        }
    }, true);

    private ProcessSingleEvent recordStopEvent = new ProcessSingleEvent(new EventProcessorInterface() {
        @Override
        public LarkV2.ValueEntry eventProcess(HashMap<String, Long> statistics, HashMap<String, LogInfoStatistics.LogInfo> stringLogInfoHashMap) {
            return createStopRecordInfo(stringLogInfoHashMap);
        }
    }, true);

    private ProcessSingleEvent recordErrorEvent = new ProcessSingleEvent(new EventProcessorInterface() {
        @Override
        public LarkV2.ValueEntry eventProcess(HashMap<String, Long> statistics, HashMap<String, LogInfoStatistics.LogInfo> stringLogInfoHashMap) {
            return createErrorInfo(stringLogInfoHashMap);
        }
    }, true);

    /**
     * A non-trigger event: its processor returns null and instead leaves its results in
     * eventProcessedParam and key, which processEvent then forwards through
     * onEventParamProcessFinished. The anonymous class can name cameraFPSUpdate inside its own
     * initializer because the field is only read when eventProcess runs, after construction.
     */
    private ProcessSingleEvent cameraFPSUpdate = new ProcessSingleEvent(new EventProcessorInterface() {
        @Override
        public LarkV2.ValueEntry eventProcess(HashMap<String, Long> statistics, HashMap<String, LogInfoStatistics.LogInfo> stringLogInfoHashMap) {
            calculateFPS(statistics, cameraFPSUpdate, new OnFpsRecalculateInterface() {
                @Override
                public void onFps(float maxFps, float minFps, float avgFps, float burstCnt) {
                    // The float statistics are truncated to whole numbers, so an average of 26.67
                    // fps is reported as 26.
                    HashMap<String, Long> result = new HashMap<>();
                    result.put("cameraFpsMax", (long) maxFps);
                    result.put("cameraFpsMin", (long) minFps);
                    result.put("cameraFpsAvg", (long) avgFps);
                    result.put("cameraBurst", (long) burstCnt);

                    cameraFPSUpdate.eventProcessedParam = result;
                    cameraFPSUpdate.key = CAMERA_FPS_INFO;
                }
            });
            return null;
        }
    });

    private ProcessSingleEvent renderFPSUpdate = new ProcessSingleEvent(new EventProcessorInterface() {
        @Override
        public LarkV2.ValueEntry eventProcess(HashMap<String, Long> statistics, HashMap<String, LogInfoStatistics.LogInfo> stringLogInfoHashMap) {
            calculateFPS(statistics, renderFPSUpdate, new OnFpsRecalculateInterface() {
                @Override
                public void onFps(float maxFps, float minFps, float avgFps, float burstCnt) {
                    HashMap<String, Long> result = new HashMap<>();
                    result.put("renderFpsMax", (long) maxFps);
                    result.put("renderFpsMin", (long) minFps);
                    result.put("renderFpsAvg", (long) avgFps);
                    result.put("renderFpsBurst", (long) burstCnt);

                    renderFPSUpdate.eventProcessedParam = result;
                    renderFPSUpdate.key = RENDER_FPS_INFO;
                }
            });
            return null;
        }
    });

    /**
     * Each name is both the trigger key and, for most builders, the key of the log that supplies
     * the end timestamp. For example, "rec_pause_end" runs createPauseRecordInfo, which reads the
     * same log to measure pause cost.
     */
    public RecordLogStatisticsImpl() {
        processEventHashMap.put("firstFrameRenderCost", renderFirstFrame);

        processEventHashMap.put("rec_start_end", recordStartEvent);
        processEventHashMap.put("rec_pause_end", recordPauseEvent);
        processEventHashMap.put("rec_resume_end", recordResumeEvent);
        processEventHashMap.put("stopRecordCost", recordStopEvent);
        processEventHashMap.put("errorCode", recordErrorEvent);
        processEventHashMap.put("camera_fps", cameraFPSUpdate);
        processEventHashMap.put("render_fps", renderFPSUpdate);
    }

    /**
     * Null becomes 0; any other non-numeric text makes Float.parseFloat throw
     * NumberFormatException.
     */
    private float stringToFloat(String value) {
        if (value == null) {
            return 0.0f;
        }

        return Float.parseFloat(value);
    }

    /**
     * Null becomes 0; malformed or out-of-range text makes Long.parseLong throw
     * NumberFormatException.
     */
    private long stringToLong(String value) {
        if (value == null) {
            return 0;
        }

        return Long.parseLong(value);
    }

    /**
     * Keeps cumulative frameCnt, duration and burstCnt, plus the best and worst per-sample FPS, in
     * fpsEvent.privateNumData across calls. Example: a first sample of 30 frames over 1000 ms
     * gives max, min and avg 30. A second sample of 50 frames over 2000 ms gives current 25, so
     * max 30, min 25, avg 1000*80/3000 ≈ 26.67.
     */
    private void calculateFPS(HashMap<String, Long> statistics, ProcessSingleEvent fpsEvent, OnFpsRecalculateInterface fpsCallback) {
        if (fpsEvent.privateNumData == null) {
            fpsEvent.privateNumData = new HashMap<>();
        }

        // statistics must contain "duration", "frameCnt" and "burstCnt"; a missing key unboxes
        // null and throws NullPointerException.
        long timeDuration = statistics.get("duration");
        long frameCnt = statistics.get("frameCnt");
        long burstCnt = statistics.get("burstCnt");

        float lastMaxFps = getDataFromLong(fpsEvent.privateNumData.get("maxFps"));
        float lastMinFps = getDataFromLong(fpsEvent.privateNumData.get("minFps"));
        long lastFrameCnt = getDataFromLong(fpsEvent.privateNumData.get("frameCnt")) + frameCnt;
        long lastDuration = getDataFromLong(fpsEvent.privateNumData.get("duration")) + timeDuration;
        long lastBurstCnt = getDataFromLong(fpsEvent.privateNumData.get("burstCnt")) + burstCnt;

        // Zero means no history yet. Replacing it with the smallest positive float and the largest
        // float lets the first sample win both comparisons. A stored minimum below 1 fps truncates
        // to 0 and is treated the same way on the next call.
        if (lastMaxFps == 0) {
            lastMaxFps = Float.MIN_VALUE;
        }

        if (lastMinFps == 0) {
            lastMinFps = Float.MAX_VALUE;
        }

        // Skipping zero durations avoids dividing by zero. Nothing is stored in that case, so the
        // frames and bursts of such a sample are dropped rather than accumulated.
        if (lastDuration > 0 && timeDuration > 0) {
            float currentFps = 1000.0f * frameCnt / timeDuration;
            float updatedMaxFps = Math.max(lastMaxFps, currentFps);
            float updatedMinFps = Math.min(lastMinFps, currentFps);
            float avgFps = 1000.0f * lastFrameCnt / lastDuration;
            // Burst count is turned into a per-second rate over the whole accumulated duration,
            // the same way as the average FPS.
            float avgBurstCnt = 1000.0f * lastBurstCnt / lastDuration;

            fpsEvent.privateNumData.put("frameCnt", lastFrameCnt);
            fpsEvent.privateNumData.put("duration", lastDuration);
            fpsEvent.privateNumData.put("burstCnt", lastBurstCnt);
            // Max and min are stored truncated to long, so later comparisons use whole-number
            // history against a fractional current value.
            fpsEvent.privateNumData.put("maxFps", (long) updatedMaxFps);
            fpsEvent.privateNumData.put("minFps", (long) updatedMinFps);

            if (fpsCallback != null) {
                fpsCallback.onFps(updatedMaxFps, updatedMinFps, avgFps, avgBurstCnt);
            }
        }
    }

    /**
     * Dropping the maps makes the next calculateFPS call create fresh ones, so max, min, average
     * and totals restart from the next sample.
     */
    private void clearCachedFPSData() {
        if (renderFPSUpdate != null) {
            renderFPSUpdate.privateNumData = null;
        }

        if (cameraFPSUpdate != null) {
            cameraFPSUpdate.privateNumData = null;
        }
    }

    private LarkV2.ValueEntry createErrorInfo(HashMap<String, LogInfoStatistics.LogInfo> logInfos) {
        LarkV2.ValueEntry valueEntry = makeNewLarkEntry("record/event/Error", logInfos);

        LogInfoStatistics.LogInfo errorCodeInfo = logInfos.get("errorCode");

        // The error entry carries whatever numeric parameters were logged with the errorCode
        // event, merged over the recordId and recordMode values.
        if (errorCodeInfo != null) {
            valueEntry.numValues.putAll(errorCodeInfo.numParams);
        }

        return valueEntry;
    }

    private LarkV2.ValueEntry createFirstFramePreviewInfo(HashMap<String, LogInfoStatistics.LogInfo> logInfos) {
        LarkV2.ValueEntry valueEntry = makeNewLarkEntry("record/event/FirstFramePreview", logInfos);

        LogInfoStatistics.LogInfo openCameraCostInfo = logInfos.get("cameraOpenCost");

        if (openCameraCostInfo != null && openCameraCostInfo.numParams != null) {
            valueEntry.numValues.putAll(openCameraCostInfo.numParams);
        }

        LogInfoStatistics.LogInfo captureFrameInfo = logInfos.get("firstFrameCaptureCost");

        // Capture cost comes from the logged parameters when present. Otherwise it is derived from
        // timestamps, e.g. camera opened at 100 ms and first frame captured at 160 ms gives 60.
        if (captureFrameInfo != null && captureFrameInfo.numParams != null) {
            valueEntry.numValues.putAll(captureFrameInfo.numParams);
        } else if (openCameraCostInfo != null && captureFrameInfo != null) {
            valueEntry.numValues.put("firstFrameCaptureCost", captureFrameInfo.ocurrTimeMs - openCameraCostInfo.ocurrTimeMs);
        }

        LogInfoStatistics.LogInfo renderFirstFrameInfo = logInfos.get("firstFrameRenderCost");

        // Render cost is the gap from first-frame capture to first-frame render, and
        // showFirstFrameCost below is the gap from preview start to first render; each is added
        // only when both timestamps exist.
        if (renderFirstFrameInfo != null && captureFrameInfo != null) {
            valueEntry.numValues.put("firstFrameRenderCost", renderFirstFrameInfo.ocurrTimeMs - captureFrameInfo.ocurrTimeMs);
        }

        LogInfoStatistics.LogInfo startPreviewInfo = logInfos.get("rec_start_preview");

        if (renderFirstFrameInfo != null && startPreviewInfo != null) {
            valueEntry.numValues.put("showFirstFrameCost", renderFirstFrameInfo.ocurrTimeMs - startPreviewInfo.ocurrTimeMs);
        }

        return valueEntry;
    }

    private LarkV2.ValueEntry createPauseRecordInfo(HashMap<String, LogInfoStatistics.LogInfo> logInfos) {
        LarkV2.ValueEntry valueEntry = makeNewLarkEntry("record/event/RecordPause", logInfos);

        //log the pause record cost
        LogInfoStatistics.LogInfo pauseStartCost = logInfos.get("rec_pause");
        LogInfoStatistics.LogInfo pauseEndCost = logInfos.get("rec_pause_end");
        if (pauseEndCost != null && pauseStartCost != null) {
            valueEntry.numValues.put("pauseRecordCost", pauseEndCost.ocurrTimeMs - pauseStartCost.ocurrTimeMs);
        }

        //get camera type
        LogInfoStatistics.LogInfo cameraTypeInfo = logInfos.get("cameraType");
        if (cameraTypeInfo != null) {
            // The cameraType log must carry a "cameraType" parameter, otherwise unboxing null
            // throws NullPointerException.
            long cameraType = cameraTypeInfo.numParams.get("cameraType");
            // For type 1 the camera FPS figures are taken from the texture FPS log, renamed to
            // camera keys and tagged with cameraType 1. Absent texture values become 0 through
            // getDataFromLong.
            if (cameraType == 1) {
                LogInfoStatistics.LogInfo renderTextureFps = logInfos.get(TEXTURE_FPS_INFO);
                valueEntry.numValues.put("cameraType", 1L);
                if (renderTextureFps != null) {
                    valueEntry.numValues.put("cameraFpsMax", getDataFromLong(renderTextureFps.numParams.get("textureFpsMax")));
                    valueEntry.numValues.put("cameraFpsMin", getDataFromLong(renderTextureFps.numParams.get("textureFpsMin")));
                    valueEntry.numValues.put("cameraFpxAvg", getDataFromLong(renderTextureFps.numParams.get("textureFpsAvg")));
                }
            } else {
                // Other types prefer the camera FPS log and fall back to texture figures tagged
                // with cameraType 0. No FPS values are added when cameraType was never logged.
                LogInfoStatistics.LogInfo cameraFps = logInfos.get(CAMERA_FPS_INFO);
                if (cameraFps != null) {
                    valueEntry.numValues.putAll(cameraFps.numParams);
                } else {
                    LogInfoStatistics.LogInfo textureFps = logInfos.get(TEXTURE_FPS_INFO);
                    if (textureFps != null) {
                        valueEntry.numValues.put("cameraType", 0L);
                        valueEntry.numValues.put("cameraFpsMax", getDataFromLong(textureFps.numParams.get("textureFpsMax")));
                        valueEntry.numValues.put("cameraFpsMin", getDataFromLong(textureFps.numParams.get("textureFpsMin")));
                        valueEntry.numValues.put("cameraFpsAvg", getDataFromLong(textureFps.numParams.get("textureFpsAvg")));
                    }
                }
            }
        }

        // These putAll calls run in a fixed order, so when two logs share a parameter name the
        // later one (e.g. render_codec) overwrites the earlier.
        LogInfoStatistics.LogInfo renderFps = logInfos.get(RENDER_FPS_INFO);
        if (renderFps != null) {
            valueEntry.numValues.putAll(renderFps.numParams);
        }

        LogInfoStatistics.LogInfo recordInfo = logInfos.get("rec_info");
        if (recordInfo != null) {
            valueEntry.numValues.putAll(recordInfo.numParams);
        }

        LogInfoStatistics.LogInfo processInfo = logInfos.get("render_beauty");
        if (processInfo != null) {
            valueEntry.numValues.putAll(processInfo.numParams);
        }

        processInfo = logInfos.get("render_sticker");
        if (processInfo != null) {
            valueEntry.numValues.putAll(processInfo.numParams);
        }

        processInfo = logInfos.get("cv_facedetect");
        if (processInfo != null) {
            valueEntry.numValues.putAll(processInfo.numParams);
        }

        processInfo = logInfos.get("render_codec");
        if (processInfo != null) {
            valueEntry.numValues.putAll(processInfo.numParams);
        }

        // Runs after the entry is built, so the FPS figures above cover the segment up to this
        // pause and the next segment starts its own statistics.
        clearCachedFPSData();
        return valueEntry;
    }

    private LarkV2.ValueEntry createResumeRecordInfo(HashMap<String, LogInfoStatistics.LogInfo> logInfos) {
        LarkV2.ValueEntry valueEntry = makeNewLarkEntry("record/event/RecordResume", logInfos);

        LogInfoStatistics.LogInfo startCostInfo = logInfos.get("rec_resume");
        LogInfoStatistics.LogInfo endCostInfo = logInfos.get("rec_resume_end");
        // Both timestamps are in milliseconds, e.g. resume requested at 5000 and finished at 5040
        // gives a resumeRecordCost of 40.
        if (startCostInfo != null && endCostInfo != null) {
            valueEntry.numValues.put("resumeRecordCost", endCostInfo.ocurrTimeMs - startCostInfo.ocurrTimeMs);
        }

        return valueEntry;
    }

    private LarkV2.ValueEntry createStartRecordInfo(HashMap<String, LogInfoStatistics.LogInfo> logInfos) {
        LarkV2.ValueEntry valueEntry = makeNewLarkEntry("record/event/RecordStart", logInfos);

        LogInfoStatistics.LogInfo startCostInfo = logInfos.get("rec_start");
        LogInfoStatistics.LogInfo endCostInfo = logInfos.get("rec_start_end");
        if (startCostInfo != null && endCostInfo != null) {
            valueEntry.numValues.put("startRecordCost", endCostInfo.ocurrTimeMs - startCostInfo.ocurrTimeMs);
        }

        return valueEntry;
    }

    private LarkV2.ValueEntry createStopRecordInfo(HashMap<String, LogInfoStatistics.LogInfo> logInfos) {
        LarkV2.ValueEntry valueEntry = makeNewLarkEntry("record/event/RecordStop", logInfos);

        LogInfoStatistics.LogInfo startCostInfo = logInfos.get("rec_stop");
        // The end timestamp comes from the log named stopRecordCost, and the computed cost is
        // stored back under that same name in the entry.
        LogInfoStatistics.LogInfo endCostInfo = logInfos.get("stopRecordCost");
        if (startCostInfo != null && endCostInfo != null) {
            valueEntry.numValues.put("stopRecordCost", endCostInfo.ocurrTimeMs - startCostInfo.ocurrTimeMs);
        }

        LogInfoStatistics.LogInfo countInfo = logInfos.get("rec_seg_info");
        if (countInfo != null) {
            valueEntry.numValues.putAll(countInfo.numParams);
        }

        return valueEntry;
    }

    /**
     * Every builder starts here, so a "recordId" log with numParams must be present; without it
     * the dereference throws NullPointerException. recordMode values are optional and are merged
     * over the recordId values.
     */
    private LarkV2.ValueEntry makeNewLarkEntry(String url, HashMap<String, LogInfoStatistics.LogInfo> logInfos) {
        LarkV2.ValueEntry valueEntry = new LarkV2.ValueEntry();
        valueEntry.url = url;

        LogInfoStatistics.LogInfo recordIdInfo = logInfos.get("recordId");
        valueEntry.numValues = new HashMap<>();
        valueEntry.numValues.putAll(recordIdInfo.numParams);

        recordIdInfo = logInfos.get("recordMode");
        if (recordIdInfo != null) {
            valueEntry.numValues.putAll(recordIdInfo.numParams);
        }

        return valueEntry;
    }

    /**
     * Trigger events are forwarded only when their entry holds more than one value, so an entry
     * carrying only its single base value is returned but not reported. Non-trigger events forward
     * their last stored parameter map under their key whenever one has been set.
     */
    @Override
    public LarkV2.ValueEntry processEvent(String s, HashMap<String, Long> statistics, HashMap<String, LogInfoStatistics.LogInfo> stringLogInfoHashMap, LogInfoStatistics.EventProcessCallback callback) {
        ProcessSingleEvent singleEvent = processEventHashMap.get(s);
        LarkV2.ValueEntry result = null;
        if (singleEvent != null) {
            result = singleEvent.eventProcessor.eventProcess(statistics, stringLogInfoHashMap);
            if (!singleEvent.markAsTriggerEvent) {
                HashMap<String, Long> processedParam = singleEvent.eventProcessedParam;
                if (processedParam != null && callback != null) {
                    callback.onEventParamProcessFinished(singleEvent.key, processedParam);
                }
            } else {
                if (result != null && result.numValues.size() > 1 && callback != null) {
                    callback.onEventProcessFinished(result);
                }
            }
        }

        return result;
    }

    /**
     * Treats a missing map value as 0, which calculateFPS relies on to read an empty history as
     * zero totals.
     */
    public long getDataFromLong(Long data) {
        if (data == null) {
            return 0;
        }
        return data.longValue();
    }

    public interface EventProcessorInterface {
        LarkV2.ValueEntry eventProcess(HashMap<String, Long> statistics, HashMap<String, LogInfoStatistics.LogInfo> stringLogInfoHashMap);
    }

    /**
     * Per-event state. privateNumData holds running FPS totals, and eventProcessedParam and key
     * hold the last results to report. markAsTriggerEvent defaults to false with the one-argument
     * constructor, which selects the parameter-callback path in processEvent.
     */
    public class ProcessSingleEvent {
        EventProcessorInterface eventProcessor;
        HashMap<String, Long> eventProcessedParam;
        HashMap<String, Long> privateNumData;
        String key;
        boolean markAsTriggerEvent;

        public ProcessSingleEvent(EventProcessorInterface resultProcessor) {
            this.eventProcessor = resultProcessor;
        }

        public ProcessSingleEvent(EventProcessorInterface resultProcessor, boolean markAsTriggerEvent) {
            this.eventProcessor = resultProcessor;
            this.markAsTriggerEvent = markAsTriggerEvent;
        }
    }

    /**
     * The last argument receives the average bursts per second over the accumulated duration, not
     * a raw count.
     */
    public interface OnFpsRecalculateInterface {
        void onFps(float maxFps, float minFps, float avgFps, float burstCnt);
    }
}
