/*
 * Relative layout with a checked flag that it reports as the checked drawable state and copies
 * down to every Checkable descendant. setChecked drives both effects: it calls
 * refreshDrawableState, which leads back into onCreateDrawableState, and then walks the child tree
 * through setChildrenChecked.
 */
package com.bramenia.android.metis.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * 可选择的相对布局。
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    /**
     * Public, but writing it directly skips the drawable refresh and the propagation to children
     * that setChecked performs.
     */
    public boolean checked = false;

    public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableRelativeLayout(Context context) {
        super(context);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room to add the checked state.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public final void setChildrenChecked(ViewGroup group, boolean checked) {
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = group.getChildAt(i);
            if (v instanceof Checkable) {
                ((Checkable) v).setChecked(checked);
            }
            // Recurses into nested groups so checkable views at any depth are reached; a child
            // that is both Checkable and a ViewGroup is set and then descended into.
            if (v instanceof ViewGroup) {
                setChildrenChecked((ViewGroup) v, checked);
            }
        }
    }

    /**
     * Updates the check state and propagates it to all checkable descendants.
     */
    @Override
    public void setChecked(boolean checked) {
        // Calls with the current value return early, so children whose state was changed on their
        // own are not resynced.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            setChildrenChecked(this, checked);
        }
    }
}
