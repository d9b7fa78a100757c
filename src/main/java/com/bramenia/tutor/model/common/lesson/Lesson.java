/*
 * Detailed lesson record parsed from JSON, covering sale and cart state, schedule, teachers,
 * content, grades and many display flags. Several getters derive their values. getSubject prefers
 * a Subject built from tedLabel when that is non-empty, difficulty is parsed from lessonLevelId,
 * phase and sale type are converted from raw strings, and usingH5Content reports whether a content
 * URL is present. The nested PastReplay bundles a past episode with its team, marks and replay
 * blob, and attaches the team to the episode whenever the episode is read. Setters cover category,
 * cart, purchase, team and mentor state that callers change after parsing.
 */
package com.bramenia.tutor.model.common.lesson;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.vallenix.tutor.common.model.BaseData;
import com.vallenix.tutor.common.model.IdName;
import com.google.gson.annotations.SerializedName;
import com.bramenia.tutor.infra.model.user.Grade;
import com.bramenia.tutor.model.common.DisplayLabel;
import com.bramenia.tutor.model.common.Subject;
import com.bramenia.tutor.model.common.episode.Episode;
import com.bramenia.tutor.model.common.product.Product;
import com.bramenia.tutor.model.common.teacher.TeacherDetail;
import com.bramenia.tutor.module.model.misc.IntroductionVideo;

import java.util.List;

import unnamed.DifficultyLevel;
import unnamed.LessonCategory;
import unnamed.StringHelper;
import unnamed.StudyPhase;

public class Lesson extends IdName {
    private LessonCategory category;
    /**
     * The JSON key is "assessmentEntrance2".
     */
    @SerializedName("assessmentEntrance2")
    private AssessmentEntrance assessmentEntrance;
    private Product product;
    private Outline outline;
    private String teamQuota;
    private String subName;
    private boolean inCart;
    private List<DisplayLabel> displayLabels;

    /**
     * Read from the JSON key "paid". isPurchased and setPurchased work on that value.
     */
    @SerializedName("paid")
    private boolean purchased;

    private String status;

    private Team team;

    private PastReplay pastReplay;

    private String content;
    private String contentUrl;
    private List<String> imageIds;

    private long startTime;
    private long endTime;
    private String phase;
    private String lessonSaleType;
    private String lessonLevelId; // 用于获取难度
    private String lessonPriceDescription;
    private Subject subject;
    private String tedLabel;
    private String bannerImageId;
    private List<Grade> grades;
    private String durationDesc;
    private String label;
    private List<TeacherDetail> teachers;
    private LessonSemester semester;
    private boolean showOriginalPrice;
    private boolean showComment;
    private boolean commentWithPast;
    private int pastCommentLessonId;
    private IntroductionVideo introductionVideo;

    private boolean withGift;
    private boolean withMentor;
    private boolean withPlan;

    private boolean durationDescVisible;
    private boolean supportPreSalesAgentGroup;
    private boolean contentTitleVisible;
    private boolean showSelected; // 显示选中图标
    private boolean showImportantInfo;
    private boolean suitableStudentVisible;
    private boolean productQuantityVisible;
    private String trialTitle;

    public Subject getSubject() {
        // A null or empty tedLabel falls back to the parsed subject. Otherwise a new Subject is
        // built on each call, so two calls return distinct objects with the same label.
        if (!StringHelper.isEmpty(tedLabel)) {
            return new Subject(tedLabel);
        }
        return subject;
    }

    public AssessmentEntrance getAssessmentEntrance() {
        return assessmentEntrance;
    }

    public String getBannerImageId() {
        return bannerImageId;
    }


    public LessonCategory getCategory() {
        return category;
    }


    public String getContent() {
        return content;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public DifficultyLevel getDifficultRating() {
        // Difficulty is not stored. It is parsed from lessonLevelId each time.
        return DifficultyLevel.parse(lessonLevelId);
    }

    public List<DisplayLabel> getDisplayLabels() {
        return displayLabels;
    }

    public String getDurationDesc() {
        return durationDesc;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<Grade> getGrades() {
        return grades;
    }

    public List<String> getImageIds() {
        return imageIds;
    }

    public IntroductionVideo getIntroductionVideo() {
        return introductionVideo;
    }

    public String getLabel() {
        return label;
    }

    public String getLessonPriceDescription() {

        return lessonPriceDescription;
    }

    public Outline getOutline() {
        return outline;
    }

    public int getPastCommentLessonId() {
        return pastCommentLessonId;
    }

    public PastReplay getPastReplay() {
        return pastReplay;
    }

    public StudyPhase getPhase() {
        return StudyPhase.fromValue(phase);
    }

    public Product getProduct() {
        return product;
    }

    public LessonSemester getSemester() {
        return semester;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getSubName() {
        return subName;
    }

    public List<TeacherDetail> getTeachers() {
        return teachers;
    }

    public Team getTeam() {
        return team;
    }

    public String getTeamQuota() {
        return teamQuota;
    }

    public String getTedLabel() {
        return tedLabel;
    }

    public String getTrialTitle() {
        return trialTitle;
    }

    public boolean isCommentWithPast() {
        return commentWithPast;
    }

    public boolean isContentTitleVisible() {
        return contentTitleVisible;
    }

    public boolean isDurationDescVisible() {
        return durationDescVisible;
    }

    public boolean isInCart() {
        return inCart;
    }

    public boolean isProductQuantityVisible() {
        return productQuantityVisible;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public boolean isShowComment() {
        return showComment;
    }

    public boolean isShowImportantInfo() {
        return showImportantInfo;
    }

    public boolean isShowOriginalPrice() {
        return showOriginalPrice;
    }

    public boolean isShowSelected() {
        return showSelected;
    }

    public boolean isSuitableStudentVisible() {
        return suitableStudentVisible;
    }

    public boolean isSupportPreSalesAgentGroup() {
        return supportPreSalesAgentGroup;
    }

    public boolean isTeamSale() {
        // True only when the raw sale type resolves to LessonMode.TEAM.
        return LessonMode.Companion.fromValue(lessonSaleType) == LessonMode.TEAM;
    }

    public boolean isWithGift() {
        return withGift;
    }

    public boolean isWithMentor() {
        return withMentor;
    }

    public boolean isWithPlan() {
        return withPlan;
    }

    public void setCategory(LessonCategory category) {
        this.category = category;
    }

    public void setInCart(boolean inCart) {
        this.inCart = inCart;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public void setWithMentor(boolean withMentor) {
        this.withMentor = withMentor;
    }

    public boolean usingH5Content() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one gives false.
        return !TextUtils.isEmpty(contentUrl);
    }

    /**
     * Past-replay data for a lesson: the episode, its team, the replay marks and the blob needed
     * to enter the replay room.
     */
    public static class PastReplay extends BaseData {

        private Episode episode;

        private List<PastReplayMark> marks;
        private Team team;

        // 进入回放房间所需的 blob data
        private String replayEnterRoomBlob;

        @Nullable
        public Episode getEpisodeWithTeam() {
            // Sets the team on the held episode on every call, so the returned episode always
            // carries this replay's team. A null episode is returned as null and nothing is
            // changed.
            if (episode != null) {
                episode.setTeam(team);
            }
            return episode;
        }

        public List<PastReplayMark> getMarks() {
            return marks;
        }

        @Nullable
        public String getReplayEnterRoomBlob() {
            return replayEnterRoomBlob;
        }
    }
}
