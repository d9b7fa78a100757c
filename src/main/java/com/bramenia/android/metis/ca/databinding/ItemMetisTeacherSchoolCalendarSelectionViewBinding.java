/*
 * Binds a selection item whose root FrameLayout holds one MetisTextView. With only one child to
 * look up, bind checks it directly instead of using a labeled block. It also reuses the root view
 * as the frame field, so the binding exposes the same FrameLayout twice.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class ItemMetisTeacherSchoolCalendarSelectionViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final FrameLayout flSchoolCalendarSelection;

    @NonNull
    public final MetisTextView tvSchoolCalendarSelection;

    private ItemMetisTeacherSchoolCalendarSelectionViewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flSchoolCalendarSelection, @NonNull MetisTextView tvSchoolCalendarSelection) {
        this.rootView = rootView;
        this.flSchoolCalendarSelection = flSchoolCalendarSelection;
        this.tvSchoolCalendarSelection = tvSchoolCalendarSelection;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMetisTeacherSchoolCalendarSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the returned root is detached and the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMetisTeacherSchoolCalendarSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens below by hand and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds3.item_metis_teacher_school_calendar_selection_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast of the root throws ClassCastException if the view is not a FrameLayout, and this
     * happens before the child lookup.
     */
    @NonNull
    public static ItemMetisTeacherSchoolCalendarSelectionViewBinding bind(@NonNull View rootView) {
        // The root view itself is the selection frame
        FrameLayout flSchoolCalendarSelection = (FrameLayout) rootView;

        int id = ViewIds6.tv_school_calendar_selection;
        MetisTextView tvSchoolCalendarSelection = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
        // Null means the view has no tv_school_calendar_selection child; the method throws, naming
        // that resource, instead of returning a binding with a null field.
        if (tvSchoolCalendarSelection == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is passed twice, filling both rootView and flSchoolCalendarSelection.
        return new ItemMetisTeacherSchoolCalendarSelectionViewBinding(flSchoolCalendarSelection,
                flSchoolCalendarSelection, tvSchoolCalendarSelection);
    }
}
