/*
 * Holds a mentor's profile as deserialized data and converts it into a TeacherBasic marked as a
 * mentor teacher.
 */
package com.bramenia.tutor.model.common.lesson;

import com.vallenix.tutor.common.model.BaseData;
import com.google.gson.annotations.SerializedName;
import com.bramenia.tutor.model.common.teacher.TeacherBasic;

public class Mentor extends BaseData
{
    private int id;
    @Deprecated private String avatarId;
    /**
     * Filled from the JSON key "nickname".
     */
    @SerializedName("nickname") private String name;
    private String school;
    private String shortName;
    private String teacherAvatarId;
    private String weixinAccount;
    private String weixinQRCodeImageId;
    private String mentorDesc;
    private String mentorType;

    /**
     * Builds the TeacherBasic from id, name and teacherAvatarId, not the deprecated avatarId, and
     * sets its mentor flag so it can be told apart from a plain teacher. A new object is made on
     * each call, so changes to it do not reach this Mentor.
     */
    public TeacherBasic toMentorTeacher()
    {
        TeacherBasic mentorTeacher = new TeacherBasic(id, name, teacherAvatarId);
        mentorTeacher.setMentorTeacher(true);
        return mentorTeacher;
    }

    public String getMentorDesc()
    {
        return mentorDesc;
    }

    public String getMentorType()
    {
        return mentorType;
    }

    public String getName()
    {
        return name;
    }

    public String getSchool()
    {
        return school;
    }

    public String getShortName()
    {
        return shortName;
    }

    public String getTeacherAvatarId()
    {
        return teacherAvatarId;
    }

    public String getWeixinAccount()
    {
        return weixinAccount;
    }

    public String getWeixinQRCodeImageId()
    {
        return weixinQRCodeImageId;
    }
}
