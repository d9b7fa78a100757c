/*
 * List entry for a group of lessons, chosen by BaseListItem.Deserializer when asGroup is true. It
 * adds a current price range, phase, difficulty, subjects and a bundle type on top of the base
 * fields. The derived getters format prices through PriceFormatter, parse difficulty from
 * lessonLevelId, read the phase through StudyPhase, and match the raw type string against
 * BundleType values.
 */
package com.bramenia.tutor.model.common.lesson;

import com.bramenia.tutor.model.common.DisplayLabel;
import com.bramenia.tutor.model.common.Subject;

import java.util.List;

import unnamed.BundleType;
import unnamed.DifficultyLevel;
import unnamed.PriceFormatter;
import unnamed.StudyPhase;

public class LessonGroupListItem extends BaseListItem {

    private double minPrice;
    private double maxPrice;
    private String minPriceStr;
    private String maxPriceStr;
    private String phase;
    /**
     * Starts as an empty string, not null, before it reaches DifficultyLevel.parse.
     */
    private String lessonLevelId = ""; // 用于获取难度
    private String levelScopeDesc = "";
    private boolean newStyle = false;
    private List<Subject> subjects;
    private DisplayLabel needAssessmentLabel;
    private int groupId;
    private int bundleGroupId; // 所属组合课
    private String type;

    public int getBundleGroupId() {
        return bundleGroupId;
    }

    public DifficultyLevel getDifficultRating() {
        return DifficultyLevel.parse(lessonLevelId);
    }

    public int getGroupId() {
        return groupId;
    }

    public String getLevelScopeDesc() {
        return levelScopeDesc;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public String getMaxPriceStr() {
        return maxPriceStr;
    }

    public String getMaxPriceText() {
        // The numeric price and its string form are both handed to the formatter, as the base
        // class does for original prices.
        return PriceFormatter.format(maxPrice, maxPriceStr);
    }

    public double getMinPrice() {
        return minPrice;
    }

    public String getMinPriceStr() {
        return minPriceStr;
    }

    public String getMinPriceText() {
        return PriceFormatter.format(minPrice, minPriceStr);
    }

    public DisplayLabel getNeedAssessmentLabel() {
        return needAssessmentLabel;
    }

    public List<Subject> getSubjects() {
        return subjects;
    }

    public boolean isBundleGroup() {
        // The comparison is exact and case-sensitive, and type is passed as the argument, so a
        // null type is compared rather than dereferenced.
        return BundleType.BUNDLE_GROUP.getType().equals(type);
    }

    public boolean isNewStyle() {
        return newStyle;
    }

    public boolean isPrimary() {
        // The raw phase string is converted on each call, and the result depends on
        // StudyPhase.isPrimary.
        return StudyPhase.fromValue(phase).isPrimary();
    }

    public boolean isSystemicBundle() {
        // Unlike isBundleGroup, this match ignores case, so a value that differs only in letter
        // case still counts as systematic.
        return BundleType.BUNDLE_SYSTEMATIC.getType().equalsIgnoreCase(type);
    }
}
