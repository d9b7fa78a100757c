/*
 * EditText that shows a clear icon as its right compound drawable while it has focus and holds
 * text, and empties the field when that icon is tapped. init reads the normal and pressed icon
 * resources from XML attributes, then installs three hooks: a touch listener that swaps to the
 * pressed icon on a press inside the icon area and clears on a release there, a TextWatcher that
 * shows or hides the icon as text changes, and a focus listener. clearIconRes is read by all
 * three; clearIconPressedRes only by the touch listener.
 */
package com.bramenia.android.metis.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;

import unnamed.Styleables;

/**
 * 可删除的 EditText.
 * 会在输入框获得焦点且有内容的时候显示一个删除按钮，点击可以清除内容
 *
 */
public class ClearableEditText extends AppCompatEditText {

    public View.OnFocusChangeListener focusChangeListener;
    /**
     * Resource ids default to 0, and a 0 id passed to setCompoundDrawablesWithIntrinsicBounds sets
     * no drawable, so an unset icon is simply not drawn.
     */
    public int clearIconRes = 0;
    public int clearIconPressedRes = 0;
    public TextWatcher textWatcher = null;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        init(context, inflater, attrs);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        init(context, inflater, attrs);
    }

    public ClearableEditText(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        init(context, inflater, null);
    }

    /**
     * With focus but empty text nothing changes, so the icon appears only once text is typed;
     * losing focus clears all four compound drawables, not only the right one.
     */
    public final void updateClearIcon(EditText editText, boolean hasFocus) {
        if (hasFocus) {
            if (!TextUtils.isEmpty(editText.getText())) {
                this.setCompoundDrawablesWithIntrinsicBounds(0, 0, clearIconRes, 0);
            }
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.ClearableEditText, 0, 0);
        clearIconRes = a.getResourceId(Styleables.ClearableEditText_clearIcon, 0);
        clearIconPressedRes = a.getResourceId(Styleables.ClearableEditText_clearIconPressed, 0);
        a.recycle();
        this.setOnTouchListener(new OnTouchListener() {

            // Set by a DOWN inside the icon area and reset on every UP, so the field is cleared
            // only when both the press and the release land on the icon.
            public boolean pressedOnClearIcon = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Drawable[] drawables = getCompoundDrawables();
                    // drawables[2] is the right-hand compound drawable, the only slot this class
                    // fills.
                    if (pressedOnClearIcon && drawables[2] != null) {
                        int[] pos = new int[2];
                        getLocationOnScreen(pos);
                        // Hit area spans from the icon's left edge, shifted left by the right
                        // margin, to the view's right edge in screen coordinates, over the full
                        // height; e.g. view at screen x 100, width 300, right margin 10, 40 px
                        // icon gives x from 350 to 400. The cast requires margin layout params.
                        Rect rect = new Rect(pos[0] + getWidth()
                                - ((ViewGroup.MarginLayoutParams) getLayoutParams()).rightMargin
                                - drawables[2].getBounds().width(), pos[1],
                                pos[0] + getWidth(), pos[1] + getHeight());
                        if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            setText("");
                            pressedOnClearIcon = false;
                            return true;
                        }
                    }

                    // Any other release puts the normal icon back in place of the pressed one;
                    // returning false lets the EditText handle the event as usual.
                    if (drawables[2] != null) {
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, clearIconRes, 0);
                    }

                    pressedOnClearIcon = false;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Drawable[] drawables = getCompoundDrawables();
                    if (drawables[2] != null) {
                        int[] pos = new int[2];
                        getLocationOnScreen(pos);
                        Rect rect = new Rect(pos[0] + getWidth()
                                - ((ViewGroup.MarginLayoutParams) getLayoutParams()).rightMargin
                                - drawables[2].getBounds().width(), pos[1],
                                pos[0] + getWidth(), pos[1] + getHeight());
                        if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, clearIconPressedRes, 0);
                            pressedOnClearIcon = true;
                            // Returning true keeps this DOWN from reaching the EditText's own
                            // touch handling.
                            return true;
                        }
                    }

                }

                return false;
            }
        });

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the icon only while focused with text, so deleting the last character
                // removes it.
                if (s.length() > 0 && ClearableEditText.this.hasFocus()) {
                    ClearableEditText.this.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, clearIconRes, 0);
                } else {
                    ClearableEditText.this.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, 0);
                }
            }
        };
        this.addTextChangedListener(textWatcher);

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateClearIcon((EditText) v, hasFocus);
            }
        });
    }

    @Override
    public void setOnFocusChangeListener(final OnFocusChangeListener l) {
        // Every listener set from outside is wrapped so updateClearIcon runs first and the
        // caller's listener second; a null listener still gets the icon handling. The wrapper is
        // what focusChangeListener stores.
        super.setOnFocusChangeListener((focusChangeListener = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateClearIcon((EditText) v, hasFocus);
                if (l != null) {
                    l.onFocusChange(v, hasFocus);
                }
            }
        }));
    }

    /**
     * 设置输入框删除图标
     */
    public void setClearIcon(@DrawableRes int icon) {
        // Only stores the id; an icon already on screen keeps its old image until the next text,
        // focus or touch update redraws it.
        clearIconRes = icon;
    }

}
