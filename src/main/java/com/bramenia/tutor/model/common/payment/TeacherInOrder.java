/*
 * Read-only fields with getters only; subject reuses the Subject model and stays null unless
 * filled.
 */
package com.bramenia.tutor.model.common.payment;

import com.vallenix.tutor.common.model.BaseData;
import com.bramenia.tutor.model.common.Subject;

/** The teacher of an order item, as the order JSON carries it. */
public class TeacherInOrder extends BaseData {
    private int id;
    private String nickname;
    private String avatar;
    private Subject subject;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public Subject getSubject() {
        return subject;
    }
}
