/*
 * User profile model holding identity, nickname, balance, avatar, credit and account flags, a
 * grade, a city and one school slot per study phase. The current phase is kept as a raw string and
 * read through StudyPhase.fromValue. getSchool uses that phase to pick among the three school
 * slots. setGrade and updateSchool both rewrite the phase, so the chosen school follows whichever
 * of them ran last. Gson annotations map JSON keys onto the id and school fields, and copyOther
 * overwrites one instance with another's values.
 */
package com.bramenia.tutor.infra.model.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.tutor.common.model.BaseData;
import com.google.gson.annotations.SerializedName;

import unnamed.StudyPhase;

public class User extends BaseData {

    /**
     * Filled from the JSON key id, or from userId when the payload uses that name instead.
     */
    @SerializedName(alternate = {"userId"}, value = "id")
    private int id;
    private String identity;
    public String nickname;
    private boolean systemGenNickname;
    public float balance;

    @SerializedName("xiaoxue")
    private School xiaoxueSchool;

    /**
     * The JSON key school, not a phase-named key, fills this slot.
     */
    @SerializedName("school")
    private School chuzhongSchool;

    @SerializedName("gaozhong")
    private School gaozhongSchool;
    /**
     * Raw phase value that getStudyPhase, getSchool, setStudyPhase, setGrade and updateSchool all
     * go through.
     */
    private String studyPhase;

    private String avatar;
    private int userCreditLevel;
    private boolean openCreditH5;
    private Grade grade;
    private City city;

    public UserType userType;
    private boolean inBlackList;

    private String rejectMessage;
    private boolean passwordExists;
    private boolean gradeUpgraded;
    private boolean withAssessmentRecords;
    private boolean canPublishMoment;

    public static enum UserType {
        student,
        teacher,
        assistant
    }

    /**
     * Copies each field by reference assignment, so School, Grade and City objects end up shared
     * by both users; a null other leaves this user unchanged.
     */
    public void copyOther(User other) {
        if (other == null) {
            return;
        }
        this.id = other.id;
        this.identity = other.identity;
        this.nickname = other.nickname;
        this.systemGenNickname = other.systemGenNickname;
        this.balance = other.balance;
        this.xiaoxueSchool = other.xiaoxueSchool;
        this.chuzhongSchool = other.chuzhongSchool;
        this.gaozhongSchool = other.gaozhongSchool;
        this.studyPhase = other.studyPhase;
        this.avatar = other.avatar;
        this.userCreditLevel = other.userCreditLevel;
        this.openCreditH5 = other.openCreditH5;
        this.grade = other.grade;
        this.city = other.city;
        // Keeps the current userType when the source has none. Every other field is overwritten,
        // even with null or false.
        this.userType = other.userType == null ? this.userType : other.userType;
        this.inBlackList = other.inBlackList;
        this.rejectMessage = other.rejectMessage;
        this.passwordExists = other.passwordExists;
        this.gradeUpgraded = other.gradeUpgraded;
        this.withAssessmentRecords = other.withAssessmentRecords;
        this.canPublishMoment = other.canPublishMoment;
    }

    @Nullable
    public School getSchoolByPhase(@Nullable StudyPhase studyPhase) {
        // A null phase, or any phase without a slot such as NONE, yields null.
        if (studyPhase == null) {
            return null;
        }
        School school;
        switch (studyPhase) {
            case XIAO_XUE:
                school = xiaoxueSchool;
                break;
            case CHU_ZHONG:
                school = chuzhongSchool;
                break;
            case GAO_ZHONG:
                school = gaozhongSchool;
                break;
            default:
                school = null;
                break;
        }
        return school;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
        // A null grade, or a grade whose phase is NONE, leaves the stored phase as it was. For
        // example, a grade in CHU_ZHONG switches getSchool to chuzhongSchool.
        if (grade != null && grade.getStudyPhase() != StudyPhase.NONE) {
            setStudyPhase(grade.getStudyPhase());
        }
    }

    /**
     * studyPhase must be non-null because getValue runs first. The phase is switched even when it
     * has no school slot, and in that case no school is stored.
     */
    public void updateSchool(StudyPhase studyPhase, School school) {
        this.studyPhase = studyPhase.getValue();
        if (studyPhase == StudyPhase.XIAO_XUE) {
            this.xiaoxueSchool = school;
        } else if (studyPhase == StudyPhase.CHU_ZHONG) {
            this.chuzhongSchool = school;
        } else if (studyPhase == StudyPhase.GAO_ZHONG) {
            this.gaozhongSchool = school;
        }
    }

    @Nullable
    public String getAvatar() {
        return this.avatar;
    }

    @NonNull
    public String getBalanceDisplayText() {
        // Zero and negative balances both show ¥ 0.00; other values get two decimals, so 5.5 gives
        // ¥ 5.50.
        return balance <= 0 ? "¥ 0.00" : String.format("¥ %.2f", balance);
    }

    public City getCity() {
        return this.city;
    }

    public Grade getGrade() {
        return this.grade;
    }

    public int getId() {
        return this.id;
    }

    @NonNull
    public String getIdentity() {
        // A null identity becomes an empty string to keep the NonNull contract.
        return this.identity == null ? "" : this.identity;
    }

    public String getNickname() {
        return this.nickname;
    }

    @NonNull
    public String getRejectMessage() {
        return this.rejectMessage == null ? "" : this.rejectMessage;
    }

    @Nullable
    public School getSchool() {
        // Reads the slot for the stored phase, so it returns null when that phase has no slot or
        // the slot is empty.
        return getSchoolByPhase(StudyPhase.fromValue(this.studyPhase));
    }

    @NonNull
    public StudyPhase getStudyPhase() {
        return StudyPhase.fromValue(this.studyPhase);
    }

    public int getUserCreditLevel() {
        return this.userCreditLevel;
    }

    public boolean isCanPublishMoment() {
        return canPublishMoment;
    }

    public boolean isGradeUpgraded() {
        return gradeUpgraded;
    }

    public boolean isInBlackList() {
        return this.inBlackList;
    }

    public boolean isOpenCreditH5() {
        return this.openCreditH5;
    }

    public boolean isPasswordExists() {
        return this.passwordExists;
    }

    public boolean isSystemGenNickname() {
        return systemGenNickname;
    }

    public boolean isWithAssessmentRecords() {
        return withAssessmentRecords;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setGradeUpgraded(boolean gradeUpgraded) {
        this.gradeUpgraded = gradeUpgraded;
    }

    public void setStudyPhase(StudyPhase studyPhase) {
        // The argument must be non-null. Only the raw value is stored, and the school slots are
        // left untouched.
        this.studyPhase = studyPhase.getValue();
    }

    public void setSystemGenNickname(boolean systemGenNickname) {
        this.systemGenNickname = systemGenNickname;
    }

}
