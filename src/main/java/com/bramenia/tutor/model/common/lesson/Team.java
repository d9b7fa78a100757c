/*
 * Holds a team's id, display names, ordinal, student count and Mentor as deserialized data;
 * nothing here sets the fields, and the getters return them as stored, including the nested Mentor
 * reference.
 */
package com.bramenia.tutor.model.common.lesson;

import com.vallenix.tutor.common.model.BaseData;

public class Team extends BaseData
{
    private int id;
    private String liveDisplayName;
    private Mentor mentor;
    private String name;
    private int ordinal;
    private int studentCount;

    public int getId()
    {
        return id;
    }

    public String getLiveDisplayName()
    {
        return liveDisplayName;
    }

    public Mentor getMentor()
    {
        return mentor;
    }

    public String getName()
    {
        return name;
    }

    public int getOrdinal()
    {
        return ordinal;
    }

    public int getStudentCount()
    {
        return studentCount;
    }
}
