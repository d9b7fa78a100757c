/*
 * Lists the kinds of agenda label together with their wire names. Gson maps the known names
 * through @SerializedName, and the nested Deserializer maps any string through fromName, which
 * yields UNKNOWN for a name that matches no constant.
 */
package com.bramenia.tutor.model.common.episode.agenda;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;

public enum LabelType {
    UNKNOWN(-1, "unknown"),
    @SerializedName("read")
    READ(1, "read"), // 已读
    @SerializedName("hide")
    HIDE(2, "hide"), // 不显示了
    @SerializedName("readJam")
    READ_JAM(3, "readJam");

    public static LabelType fromName(String name) {
        // Linear scan comparing each constant's name. A null or unmatched name finds nothing and
        // returns UNKNOWN, and so does the literal "unknown".
        for (LabelType type : LabelType.values()) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    private int id;
    private String name;

    LabelType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static class Deserializer implements JsonDeserializer<LabelType> {
        @Override
        public LabelType deserialize(JsonElement json, final Type typeOfT,
                                     final JsonDeserializationContext context) {
            // Reads the JSON value as a string and resolves it by name.
            return LabelType.fromName(json.getAsString());
        }
    }
}
