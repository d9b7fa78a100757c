/*
 * Gives typed access to a lecturer's member panel. The panel has a title, an indicator above a
 * ViewPager, a divider, a bottom background and a mic button. Both inflate overloads produce the
 * layout's root and hand it to bind. Bind looks up six children in order and stops at the first
 * one that is absent. Every field of a returned binding refers to a found view of the declared
 * type, and the root is cast to ConstraintLayout.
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

import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveViewLecturerLiveMemberModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type at bottom_layout_bg is accepted.
   */
  @NonNull
  public final View bottomLayoutBg;

  @NonNull
  public final RoundCornerTextView btnMembersMic;

  /**
   * The indicator and viewPager are separate fields; nothing here connects them, so any pairing is
   * left to code using the binding.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final View indicatorDivider;

  @NonNull
  public final TextView tvMemberTitle;

  /**
   * Found last in bind, so it is reported missing only when all five earlier children exist.
   */
  @NonNull
  public final ViewPager viewPager;

  private ConanliveViewLecturerLiveMemberModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLayoutBg, @NonNull RoundCornerTextView btnMembersMic,
      @NonNull MagicIndicator indicator, @NonNull View indicatorDivider,
      @NonNull TextView tvMemberTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomLayoutBg = bottomLayoutBg;
    this.btnMembersMic = btnMembersMic;
    this.indicator = indicator;
    this.indicatorDivider = indicatorDivider;
    this.tvMemberTitle = tvMemberTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewLecturerLiveMemberModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach; the root then has no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewLecturerLiveMemberModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout root that bind searches.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_lecturer_live_member_model, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewLecturerLiveMemberModelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = LiveViewIds.bottom_layout_bg;
      // Each lookup sets id before searching, so a break leaves id naming the child that was not
      // found.
      View bottomLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutBg == null) {
        break missingId;
      }

      id = LiveViewIds.btn_members_mic;
      RoundCornerTextView btnMembersMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMembersMic == null) {
        break missingId;
      }

      id = LiveViewIds.indicator;
      // A view under indicator of another type throws ClassCastException on this assignment.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = LiveViewIds.indicator_divider;
      View indicatorDivider = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDivider == null) {
        break missingId;
      }

      id = LiveViewIds.tv_member_title;
      TextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      id = LiveViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all six
      // lookups have passed.
      return new ConanliveViewLecturerLiveMemberModelBinding((ConstraintLayout) rootView,
          bottomLayoutBg, btnMembersMic, indicator, indicatorDivider, tvMemberTitle, viewPager);
    }
    // For example, if indicator_divider is missing, id holds indicator_divider, and
    // tv_member_title and view_pager are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
