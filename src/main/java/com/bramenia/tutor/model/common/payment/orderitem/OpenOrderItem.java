/*
 * Base order item holding product, price and quantity fields, plus a Gson deserializer that picks
 * the concrete item subclass. The Deserializer reads productType, maps it through ProductType to a
 * class, and parses the same JSON into that class, so lesson and other subclasses get their own
 * fields. BaseOrderCourse is the shared course shape with a teacher and a start and end time.
 */
package com.bramenia.tutor.model.common.payment.orderitem;

import com.vallenix.tutor.common.model.BaseData;
import com.vallenix.tutor.common.model.IdName;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.bramenia.android.common.helper.GsonHelper;
import com.bramenia.tutor.model.common.payment.TeacherInOrder;

import java.lang.reflect.Type;


public class OpenOrderItem extends BaseData {

    private int orderId;
    private int orderItemId;
    private int productId;
    private int variantId;
    private String productType;
    private String price;
    private int quantity;
    private String ikeyfrom;

    public OpenOrderItem() {
    }

    /**
     * Sets only product id and quantity, so price, productType and the order ids keep their
     * defaults.
     */
    public OpenOrderItem(int productId, int quantity) {
        this.productId = productId;
        this.quantity = quantity;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public String getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Returns null here, so callers such as OpenOrder.getTeacher have to handle a missing teacher.
     */
    public TeacherInOrder getTeacher() {
        // subclass should override
        return null;
    }

    public void setIkeyfrom(String ikeyfrom) {
        this.ikeyfrom = ikeyfrom;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setVariantId(int variantId) {
        this.variantId = variantId;
    }

    /**
     * The output leaves out orderItemId, variantId and ikeyfrom, and it quotes numeric fields as
     * well as string fields.
     */
    @Override
    public String toString() {
        return "OrderItemVO{" +
                "orderId='" + orderId + '\'' +
                ", productId='" + productId + '\'' +
                ", productType='" + productType + '\'' +
                ", price='" + price + '\'' +
                ", quantity='" + quantity + '\'' +
                '}';
    }

    public static class BaseOrderCourse extends IdName {
        private TeacherInOrder teacher;
        private long startTime;
        private long endTime;

        public long getEndTime() {
            return endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public TeacherInOrder getTeacher() {
            return teacher;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setTeacher(TeacherInOrder teacher) {
            this.teacher = teacher;
        }
    }

    public static class Deserializer implements JsonDeserializer<OpenOrderItem> {

        @Override
        public OpenOrderItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                JsonElement productTypeJe = json.getAsJsonObject().get("productType");
                // A missing or JSON-null productType gives UnkownOpenOrderItem rather than a plain
                // OpenOrderItem.
                if (productTypeJe == null || productTypeJe.isJsonNull()) {
                    return new UnkownOpenOrderItem();
                }
                ProductType productType = ProductType.fromValue(productTypeJe.getAsString());
                return GsonHelper.fromJsonElement(json, productType.getItemClass());

            } catch (Throwable throwable) {
                return new UnkownOpenOrderItem();
            }
        }
    }
}
