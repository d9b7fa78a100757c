/*
 * A plain bean with no validation: until set, the id reads 0 and the name reads null.
 */
package com.vallenix.tutor.common.model;

/**
 * The tutor library's base of server records that carry an id and a display name (lesson list
 * items, teacher labels, order courses, keypoints).
 */
public class IdName extends BaseData {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
