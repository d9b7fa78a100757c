/*
 * Holds a semester id and a type string, and turns the type into a SemesterType or a localized
 * display name.
 */
package com.bramenia.tutor.model.common.lesson;

import com.vallenix.tutor.common.model.BaseData;

import unnamed.ResourceUtils;
import unnamed.SemesterType;
import unnamed.StringRes;

public class LessonSemester extends BaseData
{
    private int id;
    private String type;

    /**
     * Maps the parsed type to one of four pairs of string resources, where isNameShort picks the
     * tutor_system_ resource and otherwise the tutor_lesson_ one. A type that parses to none of
     * SPRING, SUMMER, AUTUMN or WINTER yields an empty string.
     */
    public String getTypeString(boolean isNameShort)
    {
        SemesterType golden = SemesterType.fromValue(type);
        if (golden == SemesterType.SPRING) {
            return ResourceUtils.getString(isNameShort ? StringRes.tutor_system_lesson_semester_spring : StringRes.tutor_lesson_semester_spring);
        } else if (golden == SemesterType.SUMMER) {
            return ResourceUtils.getString(isNameShort ? StringRes.tutor_system_lesson_semester_summer : StringRes.tutor_lesson_semester_summer);
        } else if (golden == SemesterType.AUTUMN) {
            return ResourceUtils.getString(isNameShort ? StringRes.tutor_system_lesson_semester_autumn : StringRes.tutor_lesson_semester_autumn);
        } else if (golden == SemesterType.WINTER) {
            return ResourceUtils.getString(isNameShort ? StringRes.tutor_system_lesson_semester_winter : StringRes.tutor_lesson_semester_winter);
        } else {
            return "";
        }
    }

    public int getId()
    {
        return id;
    }

    /**
     * Parsed from the stored string on every call.
     */
    public SemesterType getType()
    {
        return SemesterType.fromValue(type);
    }
}
