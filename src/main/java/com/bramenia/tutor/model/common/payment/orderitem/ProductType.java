/*
 * Ties each productType string to the OpenOrderItem subclass its JSON is read as; giftSpread and
 * earnest share one class, and fromValue looks a constant up by its exact name.
 */
package com.bramenia.tutor.model.common.payment.orderitem;

/**
 * The productType of an order line (OpenOrderItem), with the item class its JSON is read as.
 */
public enum ProductType {
    lesson(LessonOpenOrderItem.class),
    transferSpread(TransferSpreadOrderItem.class),
    giftSpread(GiftSpreadOrEarnestOrderItem.class),
    earnest(GiftSpreadOrEarnestOrderItem.class);

    private final Class<? extends OpenOrderItem> itemClass;

    ProductType(Class<? extends OpenOrderItem> itemClass) {
        this.itemClass = itemClass;
    }

    public Class<? extends OpenOrderItem> getItemClass() {
        return itemClass;
    }

    /** The constant of that name, or null for any other value. */
    public static ProductType fromValue(String value) {
        for (ProductType type : values()) {
            // Case-sensitive match on the constant name, so "Lesson" or null returns null.
            if (type.name().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
