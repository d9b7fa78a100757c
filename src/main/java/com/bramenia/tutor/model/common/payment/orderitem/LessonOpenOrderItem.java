/*
 * Order item for a lesson purchase, carrying the lesson details and reporting the lesson's teacher
 * instead of the base item's teacher.
 */
package com.bramenia.tutor.model.common.payment.orderitem;

import com.bramenia.tutor.model.common.payment.TeacherInOrder;

public class LessonOpenOrderItem extends OpenOrderItem {
    private Lesson lesson;

    public Lesson getLesson() {
        return lesson;
    }

    @Override
    public TeacherInOrder getTeacher() {
        if (lesson != null) {
            return lesson.getTeacher();
        }
        // Reached only when no lesson is attached, and the base implementation returns null.
        return super.getTeacher();
    }

    public static class Lesson extends OpenOrderItem.BaseOrderCourse {
        private String phase;
        private String subName;
        //是否带赠品
        private boolean withGift;

        public String getPhase() {
            return phase;
        }

        public String getSubName() {
            return subName;
        }

        public boolean isWithGift() {
            return withGift;
        }
    }
}
