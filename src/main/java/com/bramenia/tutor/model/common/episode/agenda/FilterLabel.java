/*
 * A read-only name with no setter; it stays null unless filled from outside.
 */
package com.bramenia.tutor.model.common.episode.agenda;

import com.vallenix.tutor.common.model.BaseData;

/** A label the agenda list can be filtered by, as the server sends it with an agenda item. */
public class FilterLabel extends BaseData {
    private String name;

    public String getName() {
        return name;
    }
}
