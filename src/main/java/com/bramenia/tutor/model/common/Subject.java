/*
 * An id and name fixed at construction; there are no setters.
 */
package com.bramenia.tutor.model.common;

import com.vallenix.tutor.common.model.BaseData;

/**
 * A subject: its id and name as the server sends them (SubjectCatalog lists the known ones). A
 * lesson with a tedLabel shows that label as its subject, with no id.
 */
public class Subject extends BaseData {

    private long id;
    private String name;

    public Subject(long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Leaves id at 0.
     */
    public Subject(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
