/*
 * Settings-style list row that inflates its own layout into itself and configures the children
 * from XML attributes. Construction runs readAttributes, which inflates the layout from
 * getLayoutId, copies the styled attributes into public fields and then calls bindViews; bindViews
 * looks up the children and applies those fields, so the fields must be filled before it runs.
 * After construction the setters change individual children directly, some also updating hasArrow,
 * hasDivider or hasSwitch, and getTraceInfo builds a label from the stored fields.
 */
package com.bramenia.android.metis.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import unnamed.BarRes;
import unnamed.DisplayUtils;
import unnamed.TraceInfoProvider;
import unnamed.UiLayouts;
import unnamed.UiDimens;
import unnamed.ViewIds5;
import unnamed.UiColors;
import unnamed.Styleables;

/**
 * 可用于设置页面，个人信息页面，个人中心页面的列表item
 *
 *
 */
public class SectionItemCell extends RelativeLayout implements TraceInfoProvider {
    public String label, desc, hint;
    public int iconRes, avatarRes;
    public boolean hasArrow, hasDivider, hasSwitch;
    // region 样式属性
    public int headerColor;
    public String headerText;
    public int imgPaddingLeft, imgPaddingRight;
    // endregion

    // region 自定义属性
    public int arrowIconRes;
    public int labelTextColor;
    public float labelTextSize;
    public int hintTextColor;
    public float hintTextSize;
    public int hintTextStyle;
    public int labelTextStyle;
    /**
     * Maps the hintTextStyle and labelTextStyle attribute values 0, 1 and 2 to a Typeface style,
     * e.g. 1 gives Typeface.BOLD; any other value throws ArrayIndexOutOfBoundsException when
     * indexed in readAttributes.
     */
    public int[] textStyles = {Typeface.NORMAL, Typeface.BOLD, Typeface.ITALIC};
    // endregion

    // region 子view
    public ImageView newDotView;
    public ImageView iconView, switchView, arrowView, avatarView;
    public TextView labelView, descView, hintView;
    public TextView headerTextView;
    public FrameLayout firstSectionGroup;
    public View dividerView;
    public OnSwitchChangedListener switchListener;
    // endregion

    /**
     * switch button的状态改变监听器
     *
     *
     */
    public interface OnSwitchChangedListener {
        void onSwitchChanged(boolean isOpened);
    }

    public SectionItemCell(Context context) {
        this(context, null);
    }

    public SectionItemCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionItemCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        readAttributes(context, inflater, attrs);
    }

    /**
     * Narrows the leading group to DisplayUtils.dipToPx(16) and hides the header text and icon;
     * bindViews calls it when neither header text nor icon is configured.
     */
    public final void collapseIconSpace() {
        firstSectionGroup.getLayoutParams().width = DisplayUtils.dipToPx(getContext(), 16);
        headerTextView.setVisibility(GONE);
        if (iconView != null) {
            iconView.setVisibility(GONE);
        }
    }

    public void readAttributes(final Context context, LayoutInflater inflater, AttributeSet attrs) {
        // attachToRoot true places the layout's views directly inside this RelativeLayout, so the
        // findViewById calls in bindViews search them.
        inflater.inflate(getLayoutId(), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.SectionItemCell, 0, 0);
        headerText = a.getString(Styleables.SectionItemCell_cellHeaderText);
        headerColor = a.getInt(Styleables.SectionItemCell_cellHeaderColor, 0);
        label = a.getString(Styleables.SectionItemCell_cellLable);
        desc = a.getString(Styleables.SectionItemCell_cellDesc);
        hint = a.getString(Styleables.SectionItemCell_cellHint);
        // Arrow and divider default to shown and the switch to hidden when the attribute is
        // absent.
        hasArrow = a.getBoolean(Styleables.SectionItemCell_cellArrow, true);
        hasSwitch = a.getBoolean(Styleables.SectionItemCell_cellHasSwitch, false);
        hasDivider = a.getBoolean(Styleables.SectionItemCell_cellDivider, true);
        iconRes = a.getResourceId(Styleables.SectionItemCell_cellIcon, 0);
        avatarRes = a.getResourceId(Styleables.SectionItemCell_cellAvatar, 0);
        // Padding values are read as plain ints and passed through DisplayUtils.dipToPx in
        // bindViews before use.
        imgPaddingLeft = a.getInt(Styleables.SectionItemCell_cellImgPaddingLeft, 0);
        imgPaddingRight = a.getInt(Styleables.SectionItemCell_cellImgPaddingRight, 0);
        arrowIconRes = a.getResourceId(Styleables.SectionItemCell_cellArrowIcon, BarRes.icon_cell_arrow);
        labelTextColor = a.getColor(Styleables.SectionItemCell_cellLabelTextColor, ContextCompat.getColor(context, UiColors.text_section_cell_label));
        labelTextSize = a.getDimension(Styleables.SectionItemCell_cellLabelTextSize, DisplayUtils.dipToPx(getContext(), 16));
        hintTextColor = a.getColor(Styleables.SectionItemCell_cellHintTextColor, 0xFFB0B0B0);
        hintTextSize = a.getDimension(Styleables.SectionItemCell_cellHintTextSize, getResources().getDimension(UiDimens.text_normal));
        hintTextStyle = textStyles[a.getInt(Styleables.SectionItemCell_hintTextStyle, 0)];
        labelTextStyle = textStyles[a.getInt(Styleables.SectionItemCell_labelTextStyle, 0)];
        // Recycled before bindViews, which uses only the copied fields, not the TypedArray.
        a.recycle();
        bindViews();
    }

    /**
     * Overridable layout source; a replacement layout needs the ids looked up in bindViews, since
     * several of them are used without null checks.
     */
    public int getLayoutId() {
        return UiLayouts.view_section_cell;
    }

    public void bindViews() {
        iconView = findViewById(ViewIds5.cell_icon);
        labelView = findViewById(ViewIds5.text_label);
        descView = findViewById(ViewIds5.text_desc);
        hintView = findViewById(ViewIds5.content_hint);
        arrowView = findViewById(ViewIds5.image_arrow);
        dividerView = findViewById(ViewIds5.divider_section);
        headerTextView = findViewById(ViewIds5.cell_header_text);
        newDotView = findViewById(ViewIds5.new_dot);
        firstSectionGroup = findViewById(ViewIds5.first_section_group);
        avatarView = findViewById(ViewIds5.iv_owner);
        switchView = findViewById(ViewIds5.image_switch);

        if (iconView != null) {
            iconView.setPadding(DisplayUtils.dipToPx(getContext(), imgPaddingLeft), 0, DisplayUtils.dipToPx(getContext(), imgPaddingRight), 0);
        }

        // Header text takes priority: when it is non-empty the icon resource is not applied and
        // the header stays visible; otherwise the icon is shown if given, and with neither the
        // leading space is collapsed.
        if (headerText != null && !headerText.isEmpty()) {
            headerTextView.setText(headerText);
            if (headerColor != 0) {
                headerTextView.setTextColor(headerColor);
            }
        } else {
            if (iconRes != 0) {
                iconView.setImageResource(iconRes);
                headerTextView.setVisibility(GONE);
            } else {
                collapseIconSpace();
            }
        }

        if (hasArrow) {
            arrowView.setVisibility(VISIBLE);
            arrowView.setImageResource(arrowIconRes);
        } else {
            arrowView.setVisibility(GONE);
        }


        // A hidden divider is INVISIBLE rather than GONE, so the row keeps the space it occupies.
        if (hasDivider) {
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(INVISIBLE);
        }

        // Only a null hint hides the view, and INVISIBLE keeps its space; an empty string leaves
        // it visible with no text.
        if (hint != null) {
            hintView.setText(hint);
            hintView.setVisibility(VISIBLE);
        } else {
            hintView.setVisibility(INVISIBLE);
        }


        hintView.setTextColor(hintTextColor);
        // Sizes come from getDimension in pixels, so they are applied with COMPLEX_UNIT_PX to
        // avoid scaling them a second time.
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize);

        hintView.setTypeface(null, hintTextStyle);



        labelView.setText(label);
        labelView.setTextColor(labelTextColor);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);

        labelView.setTypeface(null, labelTextStyle);

        // TextUtils.isEmpty treats null and empty alike, so desc hides its view in both cases,
        // unlike hint.
        if (TextUtils.isEmpty(desc)) {
            descView.setVisibility(GONE);
        } else {
            descView.setVisibility(VISIBLE);
            descView.setText(desc);
        }

        if (avatarRes != 0) {
            avatarView.setVisibility(VISIBLE);
            avatarView.setImageResource(avatarRes);
        } else {
            if (avatarView != null) {
                avatarView.setVisibility(GONE);
            }
        }

        if (hasSwitch) {
            switchView.setVisibility(VISIBLE);
        } else {
            switchView.setVisibility(GONE);
        }

        setMinimumHeight(DisplayUtils.dipToPx(getContext(), 50));
    }

    /**
     * Replaces the leading group's layout params with wrap-content, vertically centred
     * LinearLayout params, which also discards the fixed width set by collapseIconSpace.
     */
    public void applyIconLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        firstSectionGroup.setLayoutParams(layoutParams);
    }

    /**
     * Makes the avatar visible as a side effect before returning it, so callers can load an image
     * into it directly.
     */
    public ImageView getAvatar() {
        avatarView.setVisibility(VISIBLE);
        return avatarView;
    }

    /**
     * Like getAvatar, restores the leading group's layout and makes the icon visible before
     * returning it.
     */
    public ImageView getIcon() {
        applyIconLayoutParams();
        iconView.setVisibility(VISIBLE);
        return iconView;
    }

    public String getHint() {
        return hintView.getText().toString();
    }

    public TextView getHintView() {
        return hintView;
    }

    public String getLabel() {
        return labelView.getText().toString();
    }

    public ImageView getAvatarView() {
        return avatarView;
    }

    public TextView getLabelView() {
        return labelView;
    }

    /**
     * A 0 id is ignored, so this never hides an avatar that is already shown.
     */
    public void setAvatar(int resId) {
        if (resId != 0) {
            avatarView.setVisibility(VISIBLE);
            avatarView.setImageResource(resId);
        }
    }

    /**
     * The single-argument form always uses GONE when hiding, so the row reflows into the arrow's
     * space.
     */
    public void setHasArrow(boolean hasArrow) {
        setHasArrow(hasArrow, false);
    }

    public void setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
        if (hasDivider) {
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(INVISIBLE);
        }
    }

    public void setHasSwitch(boolean hasSwitch) {
        this.hasSwitch = hasSwitch;
        if (hasSwitch) {
            switchView.setVisibility(VISIBLE);
        } else {
            switchView.setVisibility(GONE);
        }
    }
    /**
     * Both setHint overloads always show the hint view, even for null or empty text; a String
     * argument picks this overload.
     */
    public void setHint(String hint) {
        hintView.setText(hint);
        hintView.setVisibility(VISIBLE);
    }

    public void setHintColor(int color) {
        hintView.setTextColor(color);
    }

    /**
     * Repeats the icon branch of bindViews at runtime: restores the leading group, shows the icon
     * and hides the header text; a 0 id changes nothing.
     */
    public void setIcon(int resId) {
        if (resId != 0) {
            applyIconLayoutParams();
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(resId);
            headerTextView.setVisibility(GONE);
        }
    }

    public void setLabelTextTypeface(@Nullable Typeface tf, int style) {
        labelView.setTypeface(tf, style);
    }

    public void setLableText(CharSequence text) {
        labelView.setText(text);
    }

    /**
     * Shows the switch even if hasSwitch was false, without updating that field. Each click flips
     * the view's selected state and reports the new value to switchListener, read at click time,
     * so a later call swaps both the listener and the click handler.
     */
    public void setOnSwitchChangedListener(OnSwitchChangedListener l) {
        switchListener = l;
        switchView.setVisibility(VISIBLE);
        View switchButton = switchView;
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchView.setSelected(!switchView.isSelected());
                if (switchListener != null) {
                    switchListener.onSwitchChanged(switchView.isSelected());
                }
            }
        };
        if (switchButton instanceof View) {
            ClickListenerProxy.setClickListenerSafely(switchButton, clickListener);
        } else {
            switchButton.setOnClickListener(clickListener);
        }
    }

    /**
     * Changes only the selected state; the OnSwitchChangedListener is not called.
     */
    public void setSwitch(boolean opened) {
        switchView.setSelected(opened);
    }

    /**
     * When hiding, hasGone true gives INVISIBLE and keeps the arrow's space, false gives GONE.
     * Showing does not set the image, so whatever image the view already has is kept.
     */
    public void setHasArrow(boolean hasArrow, boolean hasGone) {
        this.hasArrow = hasArrow;
        if (hasArrow) {
            arrowView.setVisibility(VISIBLE);
        } else {
            if (hasGone) {
                arrowView.setVisibility(INVISIBLE);
            } else {
                arrowView.setVisibility(GONE);
            }
        }
    }

    public void setHint(CharSequence hint) {
        hintView.setText(hint);
        hintView.setVisibility(VISIBLE);
    }

    @NonNull
    @Override
    public String getTraceInfo() {
        // String concatenation turns a null field into the text null; e.g. label Settings with no
        // header text gives Settings-null.
        return label + "-" + headerText;
    }
}
