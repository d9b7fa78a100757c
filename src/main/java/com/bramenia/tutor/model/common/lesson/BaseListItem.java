/*
 * Base catalog list entry for lessons, with a time range, an original price range, teachers,
 * labels and an optional product. The price text getters pass both the numeric price and its
 * preformatted string to PriceFormatter. The nested Deserializer chooses the concrete subclass
 * from the JSON. A "type" of "assessment" gives an AssessmentItem. Any other type gives a
 * LessonGroupListItem when asGroup is true and a LessonListItem otherwise. A missing type or any
 * failure during parsing gives an empty LessonListItem instead of an exception.
 */
package com.bramenia.tutor.model.common.lesson;

import com.vallenix.tutor.common.model.IdName;
import com.google.gson.JsonElement;
import com.bramenia.android.common.helper.GsonHelper;
import com.bramenia.tutor.model.common.DisplayLabel;
import com.bramenia.tutor.model.common.Subject;
import com.bramenia.tutor.model.common.product.Product;
import com.bramenia.tutor.model.common.teacher.TeacherBasic;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import unnamed.PriceFormatter;
import com.google.gson.JsonDeserializer;

public class BaseListItem extends IdName {

    private Subject subject;
    private long startTime;
    private long endTime;
    private double maxOriginalPrice;
    private String maxOriginalPriceStr;
    private double minOriginalPrice;
    private String minOriginalPriceStr;
    private List<TeacherBasic> teachers;
    private boolean asGroup;
    private List<DisplayLabel> displayLabels;
    private Product product;
    /**
     * label and subName start as empty strings rather than null.
     */
    private String label = "";
    private String subName = "";
    private boolean recommended;
    private boolean showOriginalPrice;
    private int boxId;

    public int getBoxId() {
        return boxId;
    }

    public List<DisplayLabel> getDisplayLabels() {
        return displayLabels;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getLabel() {
        return label;
    }

    public double getMaxOriginalPrice() {
        return maxOriginalPrice;
    }

    public String getMaxOriginalPriceStr() {
        return maxOriginalPriceStr;
    }

    public String getMaxOriginalPriceText() {
        // Both the numeric value and its string form go to the formatter, which picks the
        // displayed text.
        return PriceFormatter.format(maxOriginalPrice, maxOriginalPriceStr);
    }

    public double getMinOriginalPrice() {
        return minOriginalPrice;
    }

    public String getMinOriginalPriceStr() {
        return minOriginalPriceStr;
    }

    public String getMinOriginalPriceText() {
        return PriceFormatter.format(minOriginalPrice, minOriginalPriceStr);
    }

    public Product getProduct() {
        return product;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSubName() {
        return subName;
    }

    public Subject getSubject() {
        return subject;
    }

    public List<TeacherBasic> getTeachers() {
        return teachers;
    }

    public boolean isAsGroup() {
        return asGroup;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public boolean isShowOriginalPrice() {
        return showOriginalPrice;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public static class Deserializer implements JsonDeserializer<BaseListItem> {
        @Override
        public BaseListItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            BaseListItem base = null;
            try {
                JsonObject obj = json.getAsJsonObject();
                // Without a "type" key, the result is a fresh LessonListItem with none of the JSON
                // fields copied in.
                JsonElement itemTypeElement = obj.get("type");
                if (itemTypeElement != null) {
                    // A "type" that is not a primitive makes getAsString throw, which lands in the
                    // catch below.
                    String itemType = itemTypeElement.getAsString();
                    switch (itemType) {
                        case "assessment":
                            base = GsonHelper.fromJsonElement(json, AssessmentItem.class);
                            break;
                        default:
                            JsonElement asGroupE = obj.get("asGroup");
                            // asGroup must be present, not JSON null, and true. Both "asGroup":
                            // false and "asGroup": null lead to LessonListItem.
                            if (asGroupE != null && !asGroupE.isJsonNull() && asGroupE.getAsBoolean()) {
                                base = GsonHelper.fromJsonElement(json, LessonGroupListItem.class);
                            } else {
                                base = GsonHelper.fromJsonElement(json, LessonListItem.class);
                            }
                    }
                } else {
                    base = new LessonListItem();
                }
            } catch (Throwable e) {
                base = new LessonListItem();
            }
            return base;
        }
    }
}
