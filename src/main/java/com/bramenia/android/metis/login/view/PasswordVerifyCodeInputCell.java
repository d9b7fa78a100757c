/*
 * Turns a rich input cell into a six-digit numeric verification-code field with a fetch button
 * whose label and enabled state follow countdown ticks. updateViews shows the hint or icon, sets
 * the error view and input limits, and looks up the button. onTick then relabels the button on the
 * UI thread, and the focus listener re-enables it when no countdown is running. Detaching from the
 * window cancels the CountdownManager countdown.
 */
package com.bramenia.android.metis.login.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bramenia.android.metis.ui.RichInputCell;

import unnamed.LoginIds;
import unnamed.LoginLayouts;

public class PasswordVerifyCodeInputCell extends RichInputCell implements CountdownManager.CountdownThread.CountdownListener {
    public TextView fetchVerifyCodeView;
    /**
     * Only read here. A value of 1 or more makes a finished countdown show the retry label instead
     * of the first-fetch label.
     */
    public int countdown = 0;

    public PasswordVerifyCodeInputCell(Context context) {
        super(context);
    }

    public PasswordVerifyCodeInputCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordVerifyCodeInputCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return LoginLayouts.view_password_verify_code_input_cell;
    }

    @Override
    public void bindFocusListener() {
        if (hasFocusListener()) {
            editText.setOnFocusChangeListener(new FocusChangeListener());
        }
    }

    @Override
    public void updateViews() {
        // The button is found here, so it stays null until updateViews runs. onTick and the focus
        // listener both dereference it.
        fetchVerifyCodeView = findViewById(LoginIds.fetch_verify_code);
        // A non-blank hint takes priority over the icon. With no hint and iconResId 0, neither
        // view's visibility is changed.
        if (hintText != null && !hintText.trim().isEmpty()) {
            messageView.setText(hintText);
            messageView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
        } else {
            if (iconResId != 0) {
                iconView.setImageDrawable(getResources().getDrawable(iconResId));
                iconView.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.GONE);
            }
        }
        if (showError) {
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters already set on the field, capping input at 6 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CountdownManager.getInstance().cancel();
    }

    // A negative value means the countdown has finished.
    @Override
    public void onTick(final int seconds) {
        // Posted so the view changes on the UI thread, whichever thread delivers the tick.
        // Example: onTick(30) shows the retry label with 30s and disables the button; onTick(-1)
        // with countdown 0 shows the first-fetch label and enables it.
        post(new Runnable() {
            @Override
            public void run() {
                if (seconds < 0) {
                    if (countdown >= 1) {
                        fetchVerifyCodeView.setText("重新获取");
                    } else {
                        fetchVerifyCodeView.setText("获取验证码");
                    }
                    fetchVerifyCodeView.setEnabled(true);
                } else {
                    fetchVerifyCodeView.setText("重新获取（" + seconds + "s）");
                    fetchVerifyCodeView.setEnabled(false);
                }
            }
        });
    }

    public class FocusChangeListener extends RichInputCell.InputFocusListener {
        public FocusChangeListener() {
            super();
        }

        @Override
        public void onFocusChange(View view, boolean isFocused) {
            // Runs on every focus change, gained or lost. The button is enabled unless a countdown
            // is still running, and the change is then forwarded to the delegate if one is set.
            if (!CountdownManager.getInstance().isRunning()) {
                fetchVerifyCodeView.setEnabled(true);
            }
            if (delegate != null) {
                delegate.onRichCellFocusChanged(view, isFocused);
            }
        }
    }
}
