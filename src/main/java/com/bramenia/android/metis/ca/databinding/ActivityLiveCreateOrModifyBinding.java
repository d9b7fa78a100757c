/*
 * Collects typed references to the twenty-seven views of the activity_live_create_or_modify
 * layout, whose root must be a ConstraintLayout, in one object. Either inflate method builds the
 * view tree from the LayoutIds3 layout id and hands it to bind. bind looks up each child by its
 * ViewIds6 constant in a fixed order and builds the binding only after every lookup has found a
 * view. The first lookup that returns null stops bind with a NullPointerException naming that id,
 * so a caller gets every field filled or no binding at all.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.bramenia.android.metis.stateview.StateView;
import com.bramenia.android.metis.ui.RichInputCell;
import com.bramenia.android.metis.ui.TitleBar;
import com.bramenia.android.metis.util.ui.view.RoundCornerLinearLayout;
import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;
import com.bramenia.android.metis.util.ui.view.shadow.ShadowLinearLayout;

import unnamed.LayoutIds3;
import unnamed.ViewIds6;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLiveCreateOrModifyBinding implements ViewBinding {
  /**
   * The same view object that bind received, kept private and exposed through getRoot with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and is set once by the private constructor. That constructor
   * is reached only after all lookups in bind succeed, so no field of a built binding is null.
   */
  @NonNull
  public final RoundCornerTextView addPerson;

  @NonNull
  public final TextView beginTime;

  @NonNull
  public final LinearLayoutCompat dateLayout;

  @NonNull
  public final RoundCornerLinearLayout detailLayout;

  @NonNull
  public final LinearLayoutCompat durationLayout;

  @NonNull
  public final TextView gradeInfo;

  @NonNull
  public final LinearLayoutCompat gradeLayout;

  @NonNull
  public final ConstraintLayout liveCodeSwitchLayout;

  @NonNull
  public final TextView liveCodeSwitchTip;

  @NonNull
  public final TextView liveCodeSwitchTitle;

  @NonNull
  public final ImageView liveCodeSwitcher;

  @NonNull
  public final TextView liveDuration;

  @NonNull
  public final TextView livePerson;

  @NonNull
  public final ConstraintLayout peopleLayout;

  @NonNull
  public final TextView presenterInfo;

  @NonNull
  public final ConstraintLayout presenterLayout;

  @NonNull
  public final TextView presenterName;

  @NonNull
  public final TextView presenterTip;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final StateView stateView;

  /**
   * Typed as plain View, so whatever view class the layout uses for this id is accepted.
   */
  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final TextView subjectsInfo;

  @NonNull
  public final LinearLayoutCompat subjectsLayout;

  @NonNull
  public final TextView submit;

  @NonNull
  public final ShadowLinearLayout submitLayout;

  @NonNull
  public final RichInputCell title;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, directly or through inflate; it stores each
   * argument as given and does no checks of its own.
   */
  private ActivityLiveCreateOrModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerTextView addPerson, @NonNull TextView beginTime,
      @NonNull LinearLayoutCompat dateLayout, @NonNull RoundCornerLinearLayout detailLayout,
      @NonNull LinearLayoutCompat durationLayout, @NonNull TextView gradeInfo,
      @NonNull LinearLayoutCompat gradeLayout, @NonNull ConstraintLayout liveCodeSwitchLayout,
      @NonNull TextView liveCodeSwitchTip, @NonNull TextView liveCodeSwitchTitle,
      @NonNull ImageView liveCodeSwitcher, @NonNull TextView liveDuration,
      @NonNull TextView livePerson, @NonNull ConstraintLayout peopleLayout,
      @NonNull TextView presenterInfo, @NonNull ConstraintLayout presenterLayout,
      @NonNull TextView presenterName, @NonNull TextView presenterTip,
      @NonNull NestedScrollView scrollLayout, @NonNull StateView stateView,
      @NonNull View statusBarReplacer, @NonNull TextView subjectsInfo,
      @NonNull LinearLayoutCompat subjectsLayout, @NonNull TextView submit,
      @NonNull ShadowLinearLayout submitLayout, @NonNull RichInputCell title,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addPerson = addPerson;
    this.beginTime = beginTime;
    this.dateLayout = dateLayout;
    this.detailLayout = detailLayout;
    this.durationLayout = durationLayout;
    this.gradeInfo = gradeInfo;
    this.gradeLayout = gradeLayout;
    this.liveCodeSwitchLayout = liveCodeSwitchLayout;
    this.liveCodeSwitchTip = liveCodeSwitchTip;
    this.liveCodeSwitchTitle = liveCodeSwitchTitle;
    this.liveCodeSwitcher = liveCodeSwitcher;
    this.liveDuration = liveDuration;
    this.livePerson = livePerson;
    this.peopleLayout = peopleLayout;
    this.presenterInfo = presenterInfo;
    this.presenterLayout = presenterLayout;
    this.presenterName = presenterName;
    this.presenterTip = presenterTip;
    this.scrollLayout = scrollLayout;
    this.stateView = stateView;
    this.statusBarReplacer = statusBarReplacer;
    this.subjectsInfo = subjectsInfo;
    this.subjectsLayout = subjectsLayout;
    this.submit = submit;
    this.submitLayout = submitLayout;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, so the tree shown on screen is the one the fields
    // point into.
    return rootView;
  }

  @NonNull
  public static ActivityLiveCreateOrModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ parameters declared on the layout's
    // root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCreateOrModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root rather than the
    // parent. The parent is still passed so that LayoutInflater can create matching layout
    // parameters for the root.
    View root = inflater.inflate(LayoutIds3.activity_live_create_or_modify, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation keeps root pointing at the layout's own root,
      // which bind needs for its lookups and its cast.
      parent.addView(root);
    }
    // If the layout lacks an expected id, bind throws; with attachToParent true, the root has
    // already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCreateOrModifyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // while id still holds the failing id. Because the block ends in a return, the code after it
    // runs only after a break.
    missingId: {
      id = ViewIds6.add_person;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. The cast throws ClassCastException if a view with this id exists but is not a
      // RoundCornerTextView.
      RoundCornerTextView addPerson = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (addPerson == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are absent. For example, if
      // both begin_time and submit are missing, the break happens here first, the later lookups
      // never run, and the message names begin_time.
      id = ViewIds6.begin_time;
      TextView beginTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beginTime == null) {
        break missingId;
      }

      id = ViewIds6.date_layout;
      LinearLayoutCompat dateLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = ViewIds6.detail_layout;
      RoundCornerLinearLayout detailLayout = (RoundCornerLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = ViewIds6.duration_layout;
      LinearLayoutCompat durationLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = ViewIds6.grade_info;
      TextView gradeInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gradeInfo == null) {
        break missingId;
      }

      id = ViewIds6.grade_layout;
      LinearLayoutCompat gradeLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = ViewIds6.live_code_switch_layout;
      ConstraintLayout liveCodeSwitchLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveCodeSwitchLayout == null) {
        break missingId;
      }

      id = ViewIds6.live_code_switch__tip;
      TextView liveCodeSwitchTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveCodeSwitchTip == null) {
        break missingId;
      }

      id = ViewIds6.live_code_switch_title;
      TextView liveCodeSwitchTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveCodeSwitchTitle == null) {
        break missingId;
      }

      id = ViewIds6.live_code_switcher;
      ImageView liveCodeSwitcher = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveCodeSwitcher == null) {
        break missingId;
      }

      id = ViewIds6.live_duration;
      TextView liveDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveDuration == null) {
        break missingId;
      }

      id = ViewIds6.live_person;
      TextView livePerson = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (livePerson == null) {
        break missingId;
      }

      id = ViewIds6.people_layout;
      ConstraintLayout peopleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (peopleLayout == null) {
        break missingId;
      }

      id = ViewIds6.presenter_info;
      TextView presenterInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (presenterInfo == null) {
        break missingId;
      }

      id = ViewIds6.presenter_layout;
      ConstraintLayout presenterLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (presenterLayout == null) {
        break missingId;
      }

      id = ViewIds6.presenter_name;
      TextView presenterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (presenterName == null) {
        break missingId;
      }

      id = ViewIds6.presenter_tip;
      TextView presenterTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (presenterTip == null) {
        break missingId;
      }

      id = ViewIds6.scroll_layout;
      NestedScrollView scrollLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = ViewIds6.state_view;
      StateView stateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds6.status_bar_replacer;
      // No cast is done here, so a missing id is the only way this lookup fails.
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds6.subjects_info;
      TextView subjectsInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subjectsInfo == null) {
        break missingId;
      }

      id = ViewIds6.subjects_layout;
      LinearLayoutCompat subjectsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (subjectsLayout == null) {
        break missingId;
      }

      id = ViewIds6.submit;
      TextView submit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = ViewIds6.submit_layout;
      ShadowLinearLayout submitLayout = (ShadowLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = ViewIds6.title;
      RichInputCell title = (RichInputCell) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds6.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This line runs only when all lookups found a view. The cast of rootView still throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityLiveCreateOrModifyBinding((ConstraintLayout) rootView, addPerson,
          beginTime, dateLayout, detailLayout, durationLayout, gradeInfo, gradeLayout,
          liveCodeSwitchLayout, liveCodeSwitchTip, liveCodeSwitchTitle, liveCodeSwitcher,
          liveDuration, livePerson, peopleLayout, presenterInfo, presenterLayout, presenterName,
          presenterTip, scrollLayout, stateView, statusBarReplacer, subjectsInfo, subjectsLayout,
          submit, submitLayout, title, titleBar);
    }
    // Here id holds the id of the first failed lookup. getResourceName turns it into the
    // resource's full package:type/entry name for the message, and throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is a NullPointerException, handlers that catch only other exception types will
    // not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
