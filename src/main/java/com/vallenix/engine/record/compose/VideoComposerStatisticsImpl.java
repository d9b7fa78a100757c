/*
 * Maps four event keys to report urls through a small table and builds a ValueEntry for a match.
 * The entry merges the transcodeId window's numbers with the event's own before it is handed to
 * the callback.
 */
package com.vallenix.engine.record.compose;

import com.vallenix.engine.common.util.LogInfoStatistics;
import com.vallenix.engine.sdk.api.LarkV2;

import java.util.HashMap;

/**
 * Reports the transcode events of VideoComposer, each with its parameters and the transcodeId.
 */
public class VideoComposerStatisticsImpl implements LogInfoStatistics.LogInfoProcessorInterface {
    /**
     * Each row is an event key and its report url; lookup is a linear scan by exact match, so
     * "trans_err" yields "transcode/event/Error".
     */
    private static final String[][] EVENTS = {
            {"TranscodeStart", "transcode/event/TranscodeStart"},
            {"TranscodeComplete", "transcode/event/TranscodeComplete"},
            {"trans_err", "transcode/event/Error"},
            {"trans_cancel", "transcode/event/Cancel"},
    };

    @Override
    public LarkV2.ValueEntry processEvent(String eventKey, HashMap<String, Long> event,
                                          HashMap<String, LogInfoStatistics.LogInfo> dataWindows,
                                          LogInfoStatistics.EventProcessCallback callback) {
        for (String[] e : EVENTS) {
            if (e[0].equals(eventKey)) {
                LarkV2.ValueEntry entry = new LarkV2.ValueEntry();
                entry.url = e[1];
                entry.numValues = new HashMap<>();
                LogInfoStatistics.LogInfo id = dataWindows == null ? null : dataWindows.get("transcodeId");
                if (id != null && id.numParams != null) {
                    // The event's numbers are added after the id's, so on a shared key the event's
                    // value wins.
                    entry.numValues.putAll(id.numParams);
                }
                if (event != null) {
                    entry.numValues.putAll(event);
                }
                if (callback != null) {
                    callback.onEventProcessFinished(entry);
                }
                return entry;
            }
        }
        // An unknown key returns null without calling the callback.
        return null;
    }
}
