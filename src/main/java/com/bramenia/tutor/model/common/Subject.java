package com.bramenia.tutor.model.common;

import com.vallenix.tutor.common.model.BaseData;

/**
 * A lesson's or teacher's subject as the server sends it; a lesson with a tedLabel shows that
 * label as its subject instead.
 */
public class Subject extends BaseData {

    private String name;

    public Subject(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
