/*
 * Grade value with an integer id, a display name, a name prefix and a raw phase string that
 * becomes a StudyPhase on each read. Id 0 marks an empty grade, which isValid rejects. Equality
 * checks id and name, while hashing uses the id alone; this stays consistent because equal grades
 * always share an id.
 */
package com.bramenia.tutor.infra.model.user;

import androidx.annotation.NonNull;

import com.vallenix.tutor.common.model.BaseData;

import java.util.Objects;

import unnamed.StudyPhase;

public class Grade extends BaseData {
    public static final int EMPTY_GRADE_ID = 0;

    private int id;

    private String name;

    private String namePrefix;

    private String phase;

    /**
     * False for null or for id 0, which includes a newly constructed Grade whose id was never set.
     */
    public static boolean isValid(Grade grade) {
        return grade != null && grade.id != EMPTY_GRADE_ID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Grade grade = (Grade) o;
        return id == grade.id &&
            Objects.equals(name, grade.name);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    @NonNull
    public StudyPhase getStudyPhase() {
        return StudyPhase.fromValue(phase);
    }

    @Override
    public int hashCode() {
        return id;
    }

    public boolean isElementary() {
        return getStudyPhase() == StudyPhase.XIAO_XUE;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    /**
     * Writes the same field as setPhase; both take the raw string form.
     */
    public void setStudyPhase(String phase) {
        this.phase = phase;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }
}
