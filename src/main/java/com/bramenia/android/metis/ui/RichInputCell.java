/*
 * Builds an input row from a layout, reads its title, icon and edit hint from the XML attributes,
 * and shows either the title or the icon. setInputType sets the keyboard, a length limit and the
 * eye for each CellInputType; setPhoneMode also makes getInputText drop spaces. The edit text's
 * focus changes pass through InputFocusListener to whatever delegate is set at that moment. A
 * subclass can give its own layout through getLayoutId as long as it uses the same view ids; the
 * null checks in updateViews and setInputType allow the title, icon or eye to be missing.
 */
package com.bramenia.android.metis.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * Input row: an icon or a hint title on the left, a clearable edit text, and for passwords an eye
 * that shows or hides the text. Layout attributes (app namespace): cellHint (title text) and
 * cellIcon (drawable shown when there is no hint); android:hint is the edit's hint. Focus changes go to the {@link RichInputCellDelegate}.
 */
public class RichInputCell extends LinearLayout {
    /**
     * Namespace of the app's own attributes, from which cellHint and cellIcon are read.
     */
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public enum CellInputType { phone, vericode, password }

    public interface RichInputCellDelegate {
        void onRichCellFocusChanged(View input, boolean hasFocused);
    }

    /** Passes the edit text's focus changes to the delegate. */
    public class InputFocusListener implements View.OnFocusChangeListener {
        public InputFocusListener() {
        }

        @Override
        public void onFocusChange(View view, boolean isFocused) {
            // The delegate is read at each focus change, so setDelegate works even after the
            // constructor has bound the listener.
            if (delegate != null) {
                delegate.onRichCellFocusChanged(view, isFocused);
            }
        }
    }

    protected EditText editText;
    protected TextView messageView;
    protected ImageView iconView;
    /** The section line under the input, which marks a cell in error. */
    protected View errorView;
    protected ImageView visibleView;
    protected String hintText;
    protected int iconResId;
    protected boolean showError;
    protected RichInputCellDelegate delegate;
    /**
     * While true, getInputText removes spaces.
     */
    private boolean phoneMode;

    public RichInputCell(Context context) {
        this(context, null);
    }

    public RichInputCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichInputCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            // A resource reference is tried first: cellHint="@string/…" gives that string, and a
            // literal cellHint is taken as its raw value.
            int hintRes = attrs.getAttributeResourceValue(APP_NS, "cellHint", 0);
            hintText = hintRes != 0 ? context.getString(hintRes) : attrs.getAttributeValue(APP_NS, "cellHint");
            iconResId = attrs.getAttributeResourceValue(APP_NS, "cellIcon", 0);
        }
        // Inflated into this cell; the view lookups below depend on it and must come after it.
        inflate(context, getLayoutId(), this);
        editText = findViewById(ViewIds.text_input);
        messageView = findViewById(ViewIds.cell_title);
        iconView = findViewById(ViewIds.cell_icon);
        errorView = findViewById(ViewIds.divider_section);
        visibleView = findViewById(ViewIds.iv_visible);
        if (attrs != null) {
            // android:hint on the cell is the edit's hint (InputHintLayer shows it).
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
            editText.setHint(a.getText(0));
            a.recycle();
        }
        // Applies the attributes read above to the views just found.
        updateViews();
        bindFocusListener();
    }

    public int getLayoutId() {
        return LayoutIds.view_rich_input_cell;
    }

    public boolean hasFocusListener() {
        return editText != null;
    }

    public void bindFocusListener() {
        if (hasFocusListener()) {
            editText.setOnFocusChangeListener(new InputFocusListener());
        }
    }

    /** A non-blank hint shows the title, else the icon when one is set. */
    public void updateViews() {
        // A hint of only spaces counts as none: "  " hides the title and shows the icon when
        // cellIcon was set.
        boolean hasHint = hintText != null && !hintText.trim().isEmpty();
        if (messageView != null) {
            messageView.setText(hintText);
            messageView.setVisibility(hasHint ? View.VISIBLE : View.GONE);
        }
        if (iconView != null) {
            if (!hasHint && iconResId != 0) iconView.setImageResource(iconResId);
            iconView.setVisibility(!hasHint && iconResId != 0 ? View.VISIBLE : View.GONE);
        }
    }

    public EditText getInputView() {
        return editText;
    }

    public String getInputText() {
        return getInputText(true);
    }

    /** The text, trimmed when asked (passwords are read untrimmed); in phone mode without inner spaces. */
    public String getInputText(boolean trim) {
        // A null Editable reads as an empty string.
        String text = editText.getText() == null ? "" : editText.getText().toString();
        if (trim) text = text.trim();
        // In phone mode every space goes, so " 12 34 " gives "1234" whether trimmed or not.
        return phoneMode ? text.replace(" ", "") : text;
    }

    /** Sets the text, trimmed when asked (the counterpart of getInputText(trim)). */
    public void setInputText(String text, boolean trim) {
        editText.setText(trim ? text.trim() : text);
    }

    public void clearInput() {
        editText.setText("");
    }

    public RichInputCellDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(RichInputCellDelegate delegate) {
        this.delegate = delegate;
    }

    public boolean isPhoneMode() {
        return phoneMode;
    }

    /** Phone mode: a phone keyboard and at most 11 digits. */
    public void setPhoneMode(boolean phoneMode) {
        this.phoneMode = phoneMode;
        // false only stops the space removal in getInputText; the input type stays as it was last
        // set.
        if (phoneMode) setInputType(CellInputType.phone);
    }

    /** The eye shows or hides the password on each click, then runs {@code listener}. */
    public void setEyeClickListener(Runnable listener) {
        // Replaces the listener that setInputType(password) installs, so call it after
        // setInputType; a later setInputType(password) puts the plain toggle back and listener no
        // longer runs.
        visibleView.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            editText.setTransformationMethod(v.isSelected()
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Puts the cursor at the end of the text after the switch.
            editText.setSelection(editText.length());
            listener.run();
        });
    }

    public void setInputType(CellInputType type) {
        // The eye shows only for passwords; switching to phone or code hides it.
        if (visibleView != null) visibleView.setVisibility(type == CellInputType.password ? View.VISIBLE : View.GONE);
        switch (type) {
            case phone:
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                // setFilters replaces every earlier filter, so switching from phone to vericode
                // swaps the 11-character limit for 6.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case vericode:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;
            case password:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Starts hidden, matching the eye being set unselected below.
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                if (visibleView != null) {
                    visibleView.setSelected(false);
                    // A selected eye means visible text; each click flips both together.
                    visibleView.setOnClickListener(v -> {
                        v.setSelected(!v.isSelected());
                        editText.setTransformationMethod(v.isSelected()
                                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                        editText.setSelection(editText.length());
                    });
                }
                break;
        }
    }
}
