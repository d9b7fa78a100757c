/*
 * Teacher label that carries a raw type string and maps it to a LabelType afresh on each getType
 * call.
 */
package com.bramenia.tutor.model.common.teacher;

import com.vallenix.tutor.common.model.IdName;

/**
 * 老师的标签
 */
public class TeacherLabel extends IdName {

    /** 标签的实际类型 */
    private String type;

    /** 标签的类型 */
    public enum LabelType {
        UNKNOWN("unknown"),
        EDUCATION("education"),
        EXPERIENCE("experience"),
        CERTIFICATION("certification");

        LabelType(String name) {
            this.name = name;
        }

        private String name;
        /**
         * Matches each constant's string without regard to case. For example, "Education" gives
         * EDUCATION, while null or an unmatched string such as "award" gives UNKNOWN.
         */
        public static LabelType fromName(String name) {
            if (name != null) {
                for (LabelType eachType : LabelType.values()) {
                    if (name.equalsIgnoreCase(eachType.name)) {
                        return eachType;
                    }
                }
            }
            return UNKNOWN;
        }
    }

    public LabelType getType()
    {
        return LabelType.fromName(type);
    }
}
