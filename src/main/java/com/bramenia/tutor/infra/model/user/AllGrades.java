/*
 * Read-only holder for a grade catalogue: a name and subname plus a list of phases, each pairing
 * its own name and StudyPhase with the Grade entries under it. Only getters exist, so nothing here
 * assigns the fields.
 */
package com.bramenia.tutor.infra.model.user;

import com.vallenix.tutor.common.model.BaseData;

import java.util.List;

import unnamed.StudyPhase;

public class AllGrades extends BaseData {

    private String name;

    private String subname;

    private List<PhaseWithGrades> phases;

    public String getName() {
        return name;
    }

    public List<PhaseWithGrades> getPhases() {
        return phases;
    }

    public String getSubname() {
        return subname;
    }

    /**
     * Groups the grades under one phase; getGrades returns the held list itself, so edits by
     * callers change this object.
     */
    public static class PhaseWithGrades extends BaseData {

        private List<Grade> grades;

        private String name;

        /**
         * 小学，初中，高中
         */
        private StudyPhase studyPhase;

        public List<Grade> getGrades() {
            return grades;
        }

        public String getName() {
            return name;
        }

        public StudyPhase getStudyPhase() {
            return studyPhase;
        }
    }
}
