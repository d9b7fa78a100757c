/*
 * A read-only record: with no setters or constructor, id and name keep 0 and null unless filled
 * from outside the class.
 */
package com.bramenia.tutor.infra.model.user;

import com.vallenix.tutor.common.model.BaseData;

/** The school a user attends in one study phase, as the server sends it. */
public class School extends BaseData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
