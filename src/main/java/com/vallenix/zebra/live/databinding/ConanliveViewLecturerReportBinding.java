/*
 * Wraps one inflated layout as a ViewBinding that holds its root ConstraintLayout and five
 * required children: a RoundCornerLinearLayout, a MagicIndicator, two TextViews and a ViewPager.
 * Callers use one of the two inflate methods, or call bind directly with a view they inflated
 * themselves, and both inflate paths end in bind. bind resolves the children in declaration order
 * and either builds the instance through the private constructor or throws, so every public field
 * is non-null once an instance exists.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.bramenia.android.metis.util.ui.view.RoundCornerLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveViewLecturerReportBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerLinearLayout floatTitle;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final TextView tvOperator;

    @NonNull
    public final TextView tvRemovedUser;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Only bind calls this, after each argument has passed its null check, so the NonNull
     * annotations hold for every instance.
     */
    private ConanliveViewLecturerReportBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull RoundCornerLinearLayout floatTitle,
                                               @NonNull MagicIndicator indicator, @NonNull TextView tvOperator,
                                               @NonNull TextView tvRemovedUser, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.floatTitle = floatTitle;
        this.indicator = indicator;
        this.tvOperator = tvOperator;
        this.tvRemovedUser = tvRemovedUser;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConanliveViewLecturerReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the result is a detached view tree
        // without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConanliveViewLecturerReportBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the call returns the layout root itself; attaching,
        // if wanted, is done separately below.
        View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_lecturer_report, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConanliveViewLecturerReportBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing id is reported below.
        int id;
        missingId: {
            id = LiveViewIds.float_title;
            // findChildViewById returns null when no descendant of rootView has this id. If the
            // view exists but has another type, the cast throws ClassCastException instead.
            RoundCornerLinearLayout floatTitle = (RoundCornerLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (floatTitle == null) {
                break missingId;
            }

            id = LiveViewIds.indicator;
            MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = LiveViewIds.tv_operator;
            TextView tvOperator = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOperator == null) {
                break missingId;
            }

            id = LiveViewIds.tv_removed_user;
            TextView tvRemovedUser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRemovedUser == null) {
                break missingId;
            }

            id = LiveViewIds.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed, so a root of the wrong type
            // surfaces as ClassCastException and not as a missing-id error.
            return new ConanliveViewLecturerReportBinding((ConstraintLayout) rootView, floatTitle,
                    indicator, tvOperator, tvRemovedUser, viewPager);
        }
        // Runs only after a break. getResourceName turns the numeric id into package:type/entry
        // form for the message; for example, if view_pager is the only absent child, id holds
        // LiveViewIds.view_pager after four successful lookups and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
