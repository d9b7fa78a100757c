/*
 * Wraps a numeric sale status code and maps it to the SaleState enum.
 */
package com.bramenia.tutor.model.common.product;

import com.vallenix.tutor.common.model.BaseData;

public class SaleStatus extends BaseData {

    private int status;
    private String statusStr;

    public SaleState getSaleStatusInfo() {
        return SaleState.fromId(status);
    }

    public int getStatus() {
        return status;
    }

    public enum SaleState {

        presale(1, "未开售"),
        onsale(2, "在售"),
        stopsale(3, "已停售"),
        soldout(4, "已售罄"),
        unknown(5, "未知");

        private int id;
        private String modeStr;

        SaleState(int id, String modeStr) {
            this.id = id;
            this.modeStr = modeStr;
        }

        /**
         * Scans the constants in order. A code with no match, such as 0 or 9, returns unknown, and
         * code 5 returns unknown too.
         */
        public static SaleState fromId(int id) {
            for (SaleState ss : values()) {
                if (ss.getId() == id)
                    return ss;
            }
            return unknown;
        }

        public int getId() {
            return id;
        }

    }

}
