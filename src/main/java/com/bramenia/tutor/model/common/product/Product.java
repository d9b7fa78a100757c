/*
 * Carries a sellable product's identity, stock counts, sale window and sale state alongside its
 * prices. SoldStatus reads the times and counts through the getters here to build its view of the
 * sale.
 */
package com.bramenia.tutor.model.common.product;

import androidx.annotation.NonNull;

import com.vallenix.tutor.common.model.BaseData;

import unnamed.PriceFormatter;

/**
 * Sellable product; both numeric and string prices are kept, and the text getters choose between
 * them through PriceFormatter.format.
 */
public class Product extends BaseData {
    private int id;
    private int variantId;

    private double price;
    private double originalPrice;
    private String priceStr;
    private String originalPriceStr;

    /**
     * SoldStatus reports this count as its sale limit.
     */
    private int quantity;
    //销售状态
    private SaleStatus saleStatus;
    //剩余数量
    private int leftCount;
    //已售数量
    private int soldCount;
    //开售时间
    private long startSaleTime;
    //停售时间
    private long endSaleTime;
    private String saleTimeSummary;
    private boolean soldOut;
    private String soldSummary;
    private boolean needSimilarity;
    private ProductVariant productVariant;

    @Deprecated
    private String teamQuota;//不建议使用
    private long startPreSaleTime;//预售时间

    @NonNull
    public ProductVariant getProductVariant() {
        if (productVariant == null) {
            productVariant = new ProductVariant(id, variantId);
        }
        return productVariant;
    }

    public long getEndSaleTime() {
        return endSaleTime;
    }

    public int getId() {
        return id;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public boolean getNeedSimilarity() {
        return needSimilarity;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getOriginalPriceStr() {
        return originalPriceStr;
    }

    /**
     * 实际应展示的原价
     *
     * @return 商品原价
     */
    public String getOriginalPriceText() {
        // Takes both the numeric original price and its string form, leaving the choice of
        // displayed text to PriceFormatter.
        return PriceFormatter.format(originalPrice, originalPriceStr);
    }

    public double getPrice() {
        return price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    /**
     * Current-price counterpart of getOriginalPriceText: it passes price and priceStr to
     * PriceFormatter in the same way.
     */
    public String getPriceText() {
        return PriceFormatter.format(price, priceStr);
    }

    public int getQuantity() {
        return quantity;
    }

    public SaleStatus getSaleStatus() {
        return saleStatus;
    }

    public String getSaleTimeSummary() {
        return saleTimeSummary;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public String getSoldSummary() {
        return soldSummary;
    }

    public long getStartSaleTime() {
        return startSaleTime;
    }

    public int getVariantId() {
        return variantId;
    }

    public boolean isSoldOut() {
        return soldOut;
    }
}
