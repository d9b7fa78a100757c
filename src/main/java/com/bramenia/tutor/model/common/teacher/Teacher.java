/*
 * Deprecated teacher model whose fields are mostly public and read or written directly; only the
 * course sits behind the class's own logic. It converts to and from TeacherBasic, copying a few
 * identity fields each way, and derives a display name from the course or the subject. The nested
 * Grade is a plain record of a grade id, a name and an order number.
 */
package com.bramenia.tutor.model.common.teacher;

import com.vallenix.tutor.common.model.BaseData;
import com.vallenix.tutor.common.model.IdName;
import com.bramenia.tutor.model.common.Course;
import com.bramenia.tutor.model.common.Subject;

import java.util.List;

/**
  * @deprecated 请勿在新代码中使用此对象
  * <p/>
  * 老师
 **/
@Deprecated
public class Teacher extends BaseData {

    /** 课程 */
    private Course course;

    /** 老师头像 */
    public String avatar;

    /** 老师可上的年级 */
    public List<Grade> grades;

    /** 老师 id */
    public int id;

    /** 老师的标签 */
    public List<IdName> labels;

    /** 老师的昵称 */
    public String nickname;

    /** 老师的学段 */
    public String phase;

    /** 老师的手机号 */
    public String phone;

    /** 老师的课程价格 */
    public double price;

    /** 老师的学科 */
    public Subject subject;

    // 优先返回课程名，没有课程时返回学科名
    public String getCourseName()
    {
        // Returns an empty string rather than null when neither a course nor a subject is set.
        if (course != null) {
            return course.getName();
        }
        else if (subject != null) {
            return subject.getName();
        }
        return "";
    }

    public int getId() {
        return id;
    }

    /**
     * Only id, nickname and avatar are carried over, so the subject, labels and other fields are
     * left unset on the result.
     */
    public TeacherBasic toTeacherBasic() {
        return new TeacherBasic(id, nickname, avatar);
    }

    public static class Grade extends BaseData {

        /** 年级 id */
        public int id;

        /** 年级名称 */
        public String name;

        /** 顺序序号 */
        public int ordinal;
    }

    /**
     * teacherBasic must be non-null. Course, grades, labels, phone and price keep their defaults,
     * so getCourseName on the result falls back to the subject name.
     */
    public static Teacher createFrom(TeacherBasic teacherBasic)
    {
        Teacher target = new Teacher();
        target.id = teacherBasic.getId();
        target.nickname = teacherBasic.getNickname();
        target.subject = teacherBasic.getSubject();
        target.avatar = teacherBasic.getAvatar();
        return target;
    }
}
