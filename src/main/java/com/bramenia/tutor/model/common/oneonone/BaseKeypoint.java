/*
 * Public id and name assigned directly, with no accessors.
 */
package com.bramenia.tutor.model.common.oneonone;

import com.vallenix.tutor.common.model.BaseData;

/** A node of an episode's content tree (a keypoint of the one-on-one lesson), as the server sends it. */
public class BaseKeypoint extends BaseData {
    public int id;
    public String name;
}
