/*
 * Holds one payment order's status, timestamps, extra info and a list of order items whose
 * concrete subclass depends on the item kind, and derives views of those items for callers. The
 * filter getters pick items by subclass: lesson, transfer spread, or gift spread or earnest.
 * getLesson and getTeacher look only at the first item. getStringProductIds builds on the lesson
 * filter, and isLessonItemsWithGift scans the same filtered list. setKeyFrom writes the key to the
 * order and to every item present at call time, so it belongs after the items are populated.
 */
package com.bramenia.tutor.model.common.payment;

import androidx.annotation.Nullable;

import com.vallenix.tutor.common.model.BaseData;
import com.bramenia.tutor.model.common.payment.orderitem.GiftSpreadOrEarnestOrderItem;
import com.bramenia.tutor.model.common.payment.orderitem.LessonOpenOrderItem;
import com.bramenia.tutor.model.common.payment.orderitem.OpenOrderItem;
import com.bramenia.tutor.model.common.payment.orderitem.TransferSpreadOrderItem;
import com.bramenia.tutor.model.common.teacher.Teacher;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.StringHelper;

public class OpenOrder extends BaseData {

    public int id;
    public int userId;
    public boolean delivered;
    public long paidTime;
    public long expiredTime;
    public long createdTime;
    public long updatedTime;
    public String status;
    public List<OpenOrderItem> items;
    @Deprecated
    private String price;
    @Deprecated
    private String realPrice;

    private List<ExtraInfo> extraInfos;
    private String keyfrom;

    private PaymentInfo paymentInfo;
    private String h5PayForwardUrl;

    private String peplDesc;

    private String productName;


    private String title;
    private String subTitle;
    private String userfrom;
    private boolean multiSubject;

    /**
     * Creates the list on first use, so getExtraInfos returns null until an extra is added or the
     * field is filled some other way.
     */
    public void addExtraInfo(ExtraInfo extra) {
        if (extraInfos == null)
            extraInfos = new ArrayList<>();

        extraInfos.add(extra);
    }

    public OpenOrder() {
    }

    @Nullable
    public LessonOpenOrderItem.Lesson getLesson() {
        return getOrderLesson();
    }

    /**
     * @return 是课程的openOrder Item 则返回课程信息，不是则返回null
     */
    @Nullable
    private LessonOpenOrderItem.Lesson getOrderLesson() {
        if (items == null || items.isEmpty()) return null;
        // Only the first item is inspected: if the first item is a transfer spread, null comes
        // back even when a later item is a lesson.
        OpenOrderItem orderItem = items.get(0);
        return orderItem instanceof LessonOpenOrderItem ? ((LessonOpenOrderItem) orderItem).getLesson() : null;
    }

    /**
     * Never returns null. With no items, or when the first item has no teacher, the result is a
     * blank Teacher with id 0, empty nickname and avatar, and null subject; only the first item's
     * teacher is copied.
     */
    public Teacher getTeacher() {
        Teacher t = new Teacher();
        if (items == null || items.isEmpty()) return t;

        TeacherInOrder teacher = items.get(0).getTeacher();
        t.id = teacher != null ? teacher.getId() : 0;
        t.nickname = teacher != null ? teacher.getNickname() : "";
        t.avatar = teacher != null ? teacher.getAvatar() : "";
        t.subject = teacher != null ? teacher.getSubject() : null;
        return t;
    }

    /**
     * Sums quantity over every item whatever its subclass, so quantities 2 and 3 give 5; a null
     * list gives 0.
     */
    public int getCourseHours() {
        if (items == null) return 0;
        int sum = 0;
        for (OpenOrderItem item : items) {
            sum += item.getQuantity();
        }
        return sum;
    }

    @Nullable
    public List<TransferSpreadOrderItem> getTransferSpreadItems() {
        // Returns null when CollectionUtils reports items empty, but an empty list when items
        // exist and none match, so callers must handle both results.
        if (CollectionUtils.isCollectionEmpty(items)) {
            return null;
        }
        List<TransferSpreadOrderItem> transferSpreadOrderItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof TransferSpreadOrderItem)
                transferSpreadOrderItems.add((TransferSpreadOrderItem) items.get(i));
        }
        return transferSpreadOrderItems;
    }

    /**
     * 判断课程item是否包含赠品
     */
    public boolean isLessonItemsWithGift() {
        List<LessonOpenOrderItem> lessonOrderItems = getLessonOrderItems();
        if (CollectionUtils.isCollectionEmpty(lessonOrderItems)) {
            return false;
        }
        // Null items and null lessons are skipped, and the first lesson flagged with a gift ends
        // the scan with true.
        for (LessonOpenOrderItem item : lessonOrderItems) {
            if (item != null && item.getLesson() != null && item.getLesson().isWithGift()) {
                return true;
            }
        }
        return false;
    }

    //获取课程item
    @Nullable
    public List<LessonOpenOrderItem> getLessonOrderItems() {
        if (CollectionUtils.isCollectionEmpty(items)) {
            return null;
        }
        List<LessonOpenOrderItem> LessonOrderItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof LessonOpenOrderItem)
                LessonOrderItems.add((LessonOpenOrderItem) items.get(i));
        }
        return LessonOrderItems;
    }

    //获取购买的课程的id列表
    public String getStringProductIds() {
        // Collects the product ids of lesson items in list order as strings, for example 12 and 34
        // become "12" and "34", and hands them to StringHelper.join with "," as separator; with no
        // lesson items the empty list is passed.
        List<String> ids = new ArrayList<>();
        if (getLessonOrderItems() != null) {
            for (int i = 0; i < getLessonOrderItems().size(); i++) {
                ids.add(String.valueOf(getLessonOrderItems().get(i).getProductId()));
            }
        }
        return StringHelper.join(ids, ",");
    }

    @Nullable
    public List<GiftSpreadOrEarnestOrderItem> getGiftSpreadOrEarnestItems() {
        if (CollectionUtils.isCollectionEmpty(items)) {
            return null;
        }
        List<GiftSpreadOrEarnestOrderItem> giftSpreadOrEarnestOrderItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof GiftSpreadOrEarnestOrderItem) {
                giftSpreadOrEarnestOrderItems.add((GiftSpreadOrEarnestOrderItem) items.get(i));
            }
        }
        return giftSpreadOrEarnestOrderItems;
    }

    /**
     * Items added to the list after this call keep their own key, because the value is pushed only
     * into the items present now.
     */
    public void setKeyFrom(String ikeyfrom) {
        this.keyfrom = ikeyfrom;
        if (items == null) {
            return;
        }
        for (OpenOrderItem item : items) {
            item.setIkeyfrom(ikeyfrom);
        }
    }

    public void setUserFrom(String userFrom) {
        this.userfrom = userFrom;
    }

    public List<ExtraInfo> getExtraInfos() {
        return extraInfos;
    }

    @Nullable
    public String getH5PayForwardUrl() {
        return h5PayForwardUrl;
    }

    public String getKeyfrom() {
        return keyfrom;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public String getPeplDesc() {
        return peplDesc;
    }

    public String getProductName() {
        return productName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMultiSubject() {
        return multiSubject;
    }
}
