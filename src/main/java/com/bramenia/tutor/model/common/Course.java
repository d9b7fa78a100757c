/*
 * A read-only record: with no setters or declared constructor, id and name keep 0 and null unless
 * filled from outside.
 */
package com.bramenia.tutor.model.common;

import com.vallenix.tutor.common.model.BaseData;

/** A course (the subject line a teacher teaches or an episode belongs to), as the server sends it. */
public class Course extends BaseData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
