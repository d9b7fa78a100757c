/*
 * Basic teacher profile that also tracks which favorite categories hold this teacher, as a set of
 * category keys. Favorite state is read and changed through FavoriteCategory keys, but only once
 * the set has been supplied. With a null set, isFavorite reports false and setFavorite does
 * nothing. The three-argument constructor fills only id, nickname and avatar; every other field
 * stays null or false.
 */
package com.bramenia.tutor.model.common.teacher;

import com.vallenix.tutor.common.model.BaseData;
import com.bramenia.tutor.model.common.Subject;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import unnamed.FavoriteCategory;

/**
 * 老师的基本信息对象
 */
public class TeacherBasic extends BaseData {

    private static final long serialVersionUID = -4145446840781796952L;

    /** 头像URL地址 */
    private String avatar;

    /** 老师描述 */
    private String desc;

    /** 已收藏该老师的分类 */
    private Set<String> favoriteCategories;

    /** 老师 id */
    private int id;

    /** 老师的标签 */
    private List<TeacherLabel> labels;

    /** 老师昵称 */
    private String nickname;

    /** 老师是否是班管老师 */
    private boolean mentorTeacher;

    /** 老师的学科 */
    private Subject subject;

    public TeacherBasic() {}

    /**
     * A null list yields a fresh empty list on each call, so anything added to it is not kept on
     * this object.
     */
    public List<TeacherLabel> getLabels()
    {
        if (this.labels == null) {
            return new LinkedList<TeacherLabel>();
        }
        return labels;
    }

    /**
     * Keys are stored as category.getKey(), and category must be non-null. Adding a key that is
     * already present, or removing one that is absent, leaves the set unchanged.
     */
    public void setFavorite(FavoriteCategory category, boolean favorite)
    {
        if (favoriteCategories == null) {
            return;
        }
        if (favorite) {
            favoriteCategories.add(category.getKey());
        }
        else {
            favoriteCategories.remove(category.getKey());
        }
    }

    public TeacherBasic(int id, String nickname, String avatar)
    {
        this.id = id;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public String getDesc()
    {
        return this.desc;
    }

    public int getId()
    {
        return id;
    }

    public String getNickname()
    {
        return nickname;
    }

    public Subject getSubject()
    {
        return subject;
    }

    public boolean isFavorite(FavoriteCategory category)
    {
        // Short-circuits on a null set and returns false instead of throwing.
        return favoriteCategories != null && favoriteCategories.contains(category.getKey());
    }

    public boolean isMentorTeacher() {
        return mentorTeacher;
    }

    public void setMentorTeacher(boolean mentorTeacher) {
        this.mentorTeacher = mentorTeacher;
    }
}
