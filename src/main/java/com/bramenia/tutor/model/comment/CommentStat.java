/*
 * Per-rate comment totals (good, medium, inferior), plus tag statistics and a tag-support flag.
 * The three counts are set once in the constructor and have no setters. getCountByRateType maps a
 * CommentRateType to one count, and ALL is derived as the sum.
 */
package com.bramenia.tutor.model.comment;

import androidx.annotation.NonNull;

import com.vallenix.tutor.common.model.BaseData;

import java.util.List;

import unnamed.CommentRateType;

public class CommentStat extends BaseData {
    /**
     * Fixed version id, so Java serialization of this type stays compatible when the class
     * changes.
     */
    private static final long serialVersionUID = -5421301157610834820L;

    private int goodRateCount;
    private int mediumRateCount;
    private int inferiorRateCount;

    /**
     * No setter here; stays false unless something outside this file assigns it.
     */
    private boolean supportTag;
    private List<CommentTagStat> commentTagStats;

    public CommentStat(int goodRateCount, int mediumRateCount, int inferiorRateCount) {
        this.goodRateCount = goodRateCount;
        this.mediumRateCount = mediumRateCount;
        this.inferiorRateCount = inferiorRateCount;
    }

    /**
     * rateType must be non-null, since switching on a null enum throws NullPointerException. Any
     * constant other than the four listed counts as 0.
     */
    public int getCountByRateType(@NonNull CommentRateType rateType) {
        int commentCount;
        switch (rateType) {
            case ALL:
                commentCount = getAllCount();
                break;
            case GOOD:
                commentCount = getGoodRateCount();
                break;
            case MEDIUM:
                commentCount = getMediumRateCount();
                break;
            case INFERIOR:
                commentCount = getInferiorRateCount();
                break;
            default:
                commentCount = 0;
                break;
        }

        return commentCount;
    }

    public int getAllCount() {
        // Summed on each call; for example, 5 good, 2 medium and 1 inferior give 8. A total above
        // Integer.MAX_VALUE wraps to a negative number.
        return goodRateCount + mediumRateCount + inferiorRateCount;
    }

    public List<CommentTagStat> getCommentTagStats() {
        return commentTagStats;
    }

    public int getGoodRateCount() {
        return goodRateCount;
    }

    public int getInferiorRateCount() {
        return inferiorRateCount;
    }

    public int getMediumRateCount() {
        return mediumRateCount;
    }

    public boolean isSupportTag() {
        return supportTag;
    }

    public void setCommentTagStats(List<CommentTagStat> commentTagStats) {
        this.commentTagStats = commentTagStats;
    }
}
