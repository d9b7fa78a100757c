/*
 * Holds one homework record parsed from JSON: its status, score, correct ratio, and the URL and
 * entry strings for the exercise and its report. Status stays a raw string, and getStatus converts
 * it to a HomeworkStatus. Only episodeId and homeworkId have setters, so callers can tie a parsed
 * record to an episode and homework afterwards.
 */
package com.bramenia.tutor.model.common.episode.homework;

import androidx.annotation.NonNull;

import com.vallenix.tutor.common.model.BaseData;

import unnamed.HomeworkStatus;

public class Homework extends BaseData {

    /**
     * Kept as the raw JSON string; the enum exists only in what getStatus returns.
     */
    private String status;
    private String reportUrl;
    private String exerciseUrl;
    private String exerciseProtoEntry;
    private String reportProtoEntry;
    private String exerciseEntry;
    private String reportEntry;
    private double score;
    private double correctRatio;
    private boolean showScore;
    private long openTimeMillis;
    private int episodeId;
    private long exerciseId;
    private int homeworkId;
    private int apeCourseId;

    public int getApeCourseId() {
        return apeCourseId;
    }

    public double getCorrectRatio() {
        return correctRatio;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public String getExerciseEntry() {
        return exerciseEntry;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public String getExerciseProtoEntry() {
        return exerciseProtoEntry;
    }

    public String getExerciseUrl() {
        return exerciseUrl;
    }

    public int getHomeworkId() {
        return homeworkId;
    }

    public long getOpenTimeMillis() {
        return openTimeMillis;
    }

    public String getReportEntry() {
        return reportEntry;
    }

    public String getReportProtoEntry() {
        return reportProtoEntry;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public double getScore() {
        return score;
    }

    @NonNull
    public HomeworkStatus getStatus() {
        // Converts on every call, so the stored string is never replaced by the enum.
        return HomeworkStatus.fromValue(this.status);
    }

    public boolean isShowScore() {
        return showScore;
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    public void setHomeworkId(int homeworkId) {
        this.homeworkId = homeworkId;
    }
}
