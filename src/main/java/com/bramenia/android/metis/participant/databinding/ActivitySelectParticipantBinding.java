/*
 * Binds the participant selection screen's layout: the ConstraintLayout root plus thirteen
 * required child views, among them the indicator, search bar, state view and view pager, held in
 * final fields. The inflate overloads build the view tree, and bind looks every ID up in
 * declaration order, stopping with a NullPointerException that names the first ID it cannot find.
 */
package com.bramenia.android.metis.participant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bramenia.android.metis.participant.view.ParticipantSelectIndicator;
import com.bramenia.android.metis.stateview.StateView;
import com.bramenia.android.metis.ui.RichInputCell;
import com.bramenia.android.metis.ui.TitleBar;
import com.bramenia.android.metis.util.ui.view.BaseViewPager;
import com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout;

import unnamed.ActivityLayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;
import unnamed.ViewIds8;

public final class ActivitySelectParticipantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider, divider1 and statusBarReplacer are typed as plain View, so any view class with the
   * matching ID satisfies them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ParticipantSelectIndicator indicator;

  @NonNull
  public final RichInputCell searchBar;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final ShadowConstraintLayout submitLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final BaseViewPager viewPager;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private ActivitySelectParticipantBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View divider1, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineTop, @NonNull ParticipantSelectIndicator indicator,
      @NonNull RichInputCell searchBar, @NonNull StateView stateView,
      @NonNull View statusBarReplacer, @NonNull ShadowConstraintLayout submitLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvSelectNum, @NonNull TextView tvSubmit,
      @NonNull BaseViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider1 = divider1;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.indicator = indicator;
    this.searchBar = searchBar;
    this.stateView = stateView;
    this.statusBarReplacer = statusBarReplacer;
    this.submitLayout = submitLayout;
    this.titleBar = titleBar;
    this.tvSelectNum = tvSelectNum;
    this.tvSubmit = tvSubmit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand below, so bind gets the layout
    // root rather than parent.
    View root = inflater.inflate(ActivityLayoutIds.activity_select_participant, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectParticipantBinding bind(@NonNull View rootView) {
    // id tracks the ID under lookup. If state_view is missing, for example, the six lookups before
    // it succeed, the break leaves id at state_view, and the message below names that ID.
    int id;
    missingId: {
      id = ViewIds6.divider;
      // Each null result breaks out of the labeled block, skipping every later lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds8.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds8.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = ViewIds8.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = ViewIds6.indicator;
      ParticipantSelectIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds8.search_bar;
      RichInputCell searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ViewIds6.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds6.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds6.submit_layout;
      ShadowConstraintLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = ViewIds6.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds8.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = ViewIds8.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ViewIds6.view_pager;
      BaseViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; the other views are passed in
      // the constructor's parameter order.
      return new ActivitySelectParticipantBinding((ConstraintLayout) rootView, divider, divider1,
          guidelineBottom, guidelineTop, indicator, searchBar, stateView, statusBarReplacer,
          submitLayout, titleBar, tvSelectNum, tvSubmit, viewPager);
    }
    // The resource name is resolved only on the failure path, from the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
