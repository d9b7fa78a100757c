package com.bramenia.tutor.model.common.payment.orderitem;

/**
 * An order line whose productType is missing or not known; it carries only the common fields.
 */
public class UnkownOpenOrderItem extends OpenOrderItem {
}
