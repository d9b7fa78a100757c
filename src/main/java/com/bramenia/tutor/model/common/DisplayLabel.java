/*
 * Holds one display tag, made of its text and a type string as it arrives in data, and renders a
 * list of such tags into one styled CharSequence used as a title prefix. The type is kept as its
 * string value and mapped back to LabelType on every read, so unrecognised strings read as
 * UNKNOWN. formatLabels walks the list in order and appends each drawable label with a background
 * shape and text color chosen by its type, followed by padding. It adds an optional divider and
 * trailing padding only if something was appended. hasToppedFlag scans the same list for TOPPED, a
 * type that formatLabels never draws.
 */
package com.bramenia.tutor.model.common;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.tutor.common.model.BaseData;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.CollectionUtils;
import unnamed.ColorRes;
import unnamed.ImageBackgroundSpan;
import unnamed.ResourceUtils;
import unnamed.ShapeRes;
import unnamed.TextBuilder;

public class DisplayLabel extends BaseData {

    private String text;
    /**
     * Stored as the raw string rather than the enum, so a value that matches no LabelType is still
     * kept and simply reads as UNKNOWN through getType.
     */
    private String displayLabelType;

    public enum LabelType{
        UNKNOWN(""),
        BUNDLE_ONLY("bundleOnly"),  // 绑班
        CORE_OTHER("coreOther"),    // 核心素养(非系专)
        SUBJECT("subject"),         // 单科专辑
        SYSTEMATIC("systematic"),   // 系统学习(系专)
        TOPPED("topped"),           // 置顶
        GIFT_LESSON("giftOrder"),   // 赠送课
        CONAN("conan");

        private String value;
        LabelType(String value) {
            this.value = value;
        }

        /**
         * Matching is case-insensitive, so "Subject" and "SUBJECT" both give SUBJECT; a null or
         * unmatched value matches nothing and falls through to UNKNOWN.
         */
        public static LabelType fromValue(String value) {
            LabelType[] enums = values();
            for (LabelType type : enums) {
                if (type.value.equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        /**
         * The type must be non-null, because reading its value from null throws; the constructor
         * relies on this.
         */
        public static String toValue(LabelType type) {
            return type.value;
        }
    }

    public DisplayLabel(String text, LabelType type) {
        this.text = text;
        this.displayLabelType = LabelType.toValue(type);
    }

    public String getText() {
        return text;
    }

    public LabelType getType() {
        return LabelType.fromValue(displayLabelType);
    }

    /**
     * The label text is appended to the builder, and an ImageBackgroundSpan built from the shape
     * resource and the resolved color is then set through the builder that append returns.
     */
    private static void addImageBackgroundLabelToTitle(Context context, TextBuilder builder, CharSequence flag, int color, int txtBgRes) {
        builder.append(flag).setSpan(new ImageBackgroundSpan(context, txtBgRes, ResourceUtils.getColor(color), 2, true));
    }

    /**
     * 格式化标签
     * @param labels 标签
     * @return 格式化结果
     */
    public static CharSequence formatLabels(List<DisplayLabel> labels) {
        // No divider is drawn, since -1 fails the dividerWidth > 0 test below; labels get 3 units
        // of padding after each one and 4 at the end.
        return formatLabels(labels, -1, 3, 4);
    }

    private static boolean hasFlag(List<DisplayLabel> labels, LabelType type) {
        // A list that CollectionUtils reports as empty gives false; otherwise the scan stops at
        // the first label whose type matches.
        if (!CollectionUtils.isCollectionEmpty(labels)) {
            for (DisplayLabel label : labels) {
                if (label.getType() == type){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 组合显示各种类型的label
     * @param labels label数据
     * @param dividerWidth 分割线宽
     * @param paddingStart 起始padding
     * @param paddingEnd 结束padding
     * @return 组合样式
     */
    @NonNull
    public static CharSequence formatLabels(List<DisplayLabel> labels, int dividerWidth, int paddingStart, int paddingEnd) {
        TextBuilder titleBuilder = TextBuilder.create();
        Application app = AppContextHolder.getApplication();
        // An empty list returns the empty built result, so callers always get a non-null
        // CharSequence, matching @NonNull.
        if (CollectionUtils.isCollectionEmpty(labels)) {
            return titleBuilder.build();
        }
        for (DisplayLabel label : labels) {
            // Types without a case, TOPPED and UNKNOWN, append nothing, so they produce neither
            // text nor padding.
            switch (label.getType()){
                // 辅导书的单科
                case SUBJECT:
                // SUBJECT and CORE_OTHER share the same color and shape, and SYSTEMATIC and
                // BUNDLE_ONLY do likewise below.
                case CORE_OTHER:
                    addImageBackgroundLabelToTitle(app, titleBuilder, label.getText(), ColorRes.tutor_color_FD6250, ShapeRes.tutor_shape_subject_flag_background);
                    // paddingStart follows every drawn label, including the last, so consecutive
                    // labels are spaced apart.
                    titleBuilder.appendSpace(paddingStart, true);
                    break;
                case CONAN:
                    addImageBackgroundLabelToTitle(app, titleBuilder, label.getText(), ColorRes.tutor_color_std_White_01, ShapeRes.tutor_shape_flag_conan);
                    titleBuilder.appendSpace(paddingStart, true);
                    break;
                // 核心素养的系专
                case SYSTEMATIC:
                case BUNDLE_ONLY:
                    addImageBackgroundLabelToTitle(app, titleBuilder, label.getText(), ColorRes.tutor_color_std_White_01, ShapeRes.tutor_shape_flag_systemic);
                    titleBuilder.appendSpace(paddingStart, true);
                    break;
                // 礼包课
                case GIFT_LESSON:
                    addImageBackgroundLabelToTitle(app, titleBuilder, label.getText(), ColorRes.tutor_color_std_White_01, ShapeRes.tutor_shape_flag_gift_lesson);
                    titleBuilder.appendSpace(paddingStart, true);
                    break;
            }
        }
        // The tail is added only when at least one label was drawn; for example, a list holding
        // only a TOPPED label yields an empty result with no divider or end padding.
        if (!TextUtils.isEmpty(titleBuilder.build())) {
            if (dividerWidth > 0) {
                titleBuilder.appendDivider().setWidth(dividerWidth, true);
            }
            titleBuilder.appendSpace(paddingEnd, true);
        }
        return titleBuilder.build();
    }

    /**
     * True when any label in the list reads as TOPPED; the list may be null.
     */
    public static boolean hasToppedFlag(@Nullable List<DisplayLabel> labels) {
        return hasFlag(labels, LabelType.TOPPED);
    }
}
