/*
 * Snapshot of a product's sale window and counts, copied once at construction, with checks that
 * compare the current time from TimeUtils against that window.
 */
package com.bramenia.tutor.model.common.product;

import com.vallenix.tutor.common.model.IData;

import unnamed.TimeUtils;

public class SoldStatus implements IData {

    private long startSaleTime;//开售时间
    private long endSaleTime;//停售时间
    private int limitAmount;//限售总数
    private int soldAmount;//已售数量
    private int remainAmount;//剩余数量
    private boolean soldOut;//是否售罄

    public SoldStatus(Product product) {
        // A null product leaves every field at zero or false.
        if (product != null) {
            startSaleTime = product.getStartSaleTime();
            endSaleTime = product.getEndSaleTime();
            limitAmount = product.getQuantity();
            soldAmount = product.getSoldCount();
            remainAmount = product.getLeftCount();
            soldOut = product.isSoldOut();
        }
    }

    public boolean isInSale() {
        // The window is half-open. With start 100 and end 200, a time of 100 counts as in sale,
        // while a time of 200 makes isAfterSale true.
        return TimeUtils.now() - startSaleTime >= 0 && TimeUtils.now() - endSaleTime < 0;
    }

    public long getEndSaleTime() {
        return endSaleTime;
    }

    // 0 is reported as -1
    public int getLimitAmount() {
        return limitAmount == 0 ? -1 : limitAmount;
    }

    public int getRemainAmount() {
        return remainAmount;
    }

    public int getSoldAmount() {
        return soldAmount;
    }

    public long getStartSaleTime() {
        return startSaleTime;
    }

    public boolean isAfterSale() {
        return TimeUtils.now() - endSaleTime >= 0;
    }

    public boolean isBeforeSale() {
        return TimeUtils.now() - startSaleTime < 0;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

}
