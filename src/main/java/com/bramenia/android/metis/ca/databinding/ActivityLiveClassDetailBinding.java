/*
 * Binds every view the live-class detail screen needs into typed public fields, so callers reach
 * them without repeated ID lookups. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up each required child by ID in a fixed order,
 * casting it to its expected type, and builds the binding only when every lookup succeeds. A
 * single int records the ID being looked up, so a failed lookup can report exactly which view is
 * absent. The root is cast to ConstraintLayout, so the layout's top element must be one.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.bramenia.android.metis.stateview.StateView;
import com.bramenia.android.metis.ui.TitleBar;
import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;
import com.bramenia.android.metis.util.ui.view.shadow.ShadowLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.ViewIds6;
import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLiveClassDetailBinding implements ViewBinding {

  /**
   * Held privately and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout appBarLayoutContent;

  /**
   * Kept as a plain View because bind only checks that a view with this ID exists, not its class.
   */
  @NonNull
  public final View barReplacer;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final View indicatorDivider;

  @NonNull
  public final TextView inviteBtn;

  @NonNull
  public final TextView liveClassroomName;

  @NonNull
  public final TextView liveClassroomNumber;

  @NonNull
  public final TextView liveDate;

  @NonNull
  public final TextView liveGradeName;

  @NonNull
  public final TextView liveGradeValue;

  @NonNull
  public final TextView liveName;

  @NonNull
  public final TextView liveParticipantName;

  @NonNull
  public final TextView liveParticipantValue;

  @NonNull
  public final TextView liveSpeakersName;

  @NonNull
  public final TextView liveSpeakersValue;

  @NonNull
  public final TextView liveSubjectName;

  @NonNull
  public final TextView liveSubjectValue;

  @NonNull
  public final TextView liveTeacherTip;

  @NonNull
  public final TextView liveTip;

  /**
   * Cast to RoundCornerTextView in bind, so a layout element of another class fails there with
   * ClassCastException rather than the missing-ID message.
   */
  @NonNull
  public final RoundCornerTextView pcTip;

  @NonNull
  public final ImageView shareCodeCopy;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final ShadowLinearLayout submitLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View titleBarBg;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to get an instance, and every field has therefore passed
   * bind's null check.
   */
  private ActivityLiveClassDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout appBarLayoutContent,
      @NonNull View barReplacer, @NonNull MagicIndicator indicator, @NonNull View indicatorDivider,
      @NonNull TextView inviteBtn, @NonNull TextView liveClassroomName,
      @NonNull TextView liveClassroomNumber, @NonNull TextView liveDate,
      @NonNull TextView liveGradeName, @NonNull TextView liveGradeValue, @NonNull TextView liveName,
      @NonNull TextView liveParticipantName, @NonNull TextView liveParticipantValue,
      @NonNull TextView liveSpeakersName, @NonNull TextView liveSpeakersValue,
      @NonNull TextView liveSubjectName, @NonNull TextView liveSubjectValue,
      @NonNull TextView liveTeacherTip, @NonNull TextView liveTip,
      @NonNull RoundCornerTextView pcTip, @NonNull ImageView shareCodeCopy,
      @NonNull StateView stateView, @NonNull View statusBarReplacer,
      @NonNull ShadowLinearLayout submitLayout, @NonNull TitleBar titleBar,
      @NonNull View titleBarBg, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarLayoutContent = appBarLayoutContent;
    this.barReplacer = barReplacer;
    this.indicator = indicator;
    this.indicatorDivider = indicatorDivider;
    this.inviteBtn = inviteBtn;
    this.liveClassroomName = liveClassroomName;
    this.liveClassroomNumber = liveClassroomNumber;
    this.liveDate = liveDate;
    this.liveGradeName = liveGradeName;
    this.liveGradeValue = liveGradeValue;
    this.liveName = liveName;
    this.liveParticipantName = liveParticipantName;
    this.liveParticipantValue = liveParticipantValue;
    this.liveSpeakersName = liveSpeakersName;
    this.liveSpeakersValue = liveSpeakersValue;
    this.liveSubjectName = liveSubjectName;
    this.liveSubjectValue = liveSubjectValue;
    this.liveTeacherTip = liveTeacherTip;
    this.liveTip = liveTip;
    this.pcTip = pcTip;
    this.shareCodeCopy = shareCodeCopy;
    this.stateView = stateView;
    this.statusBarReplacer = statusBarReplacer;
    this.submitLayout = submitLayout;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root in a
   * window or container itself.
   */
  @NonNull
  public static ActivityLiveClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false while still passing parent, so the root gets
    // layout params generated by that parent. Attaching here would make inflate return the parent,
    // and bind would then search from the wrong view.
    View root = inflater.inflate(LayoutIds3.activity_live_class_detail, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveClassDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID of the lookup that failed is still readable
    // after the break.
    int id;
    // Each null check breaks out of this block, skipping the return and falling through to the
    // exception below. Lookups after the failing one are never made.
    missingId: {
      id = ViewIds6.app_bar_layout;
      // findChildViewById searches the root's descendants for the ID. The cast throws
      // ClassCastException if the found view has a different class.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds6.app_bar_layout_content;
      ConstraintLayout appBarLayoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutContent == null) {
        break missingId;
      }

      id = ViewIds6.bar_replacer;
      View barReplacer = ViewBindings.findChildViewById(rootView, id);
      if (barReplacer == null) {
        break missingId;
      }

      // Example: if the app bar, its content and bar_replacer are found but no view has this ID,
      // id stays ViewIds6.indicator, the block exits here, and the exception names the indicator
      // ID. The remaining lookups are not made.
      id = ViewIds6.indicator;
      MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds6.indicator_divider;
      View indicatorDivider = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDivider == null) {
        break missingId;
      }

      id = ViewIds6.invite_btn;
      TextView inviteBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = ViewIds6.live_classroom_name;
      TextView liveClassroomName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveClassroomName == null) {
        break missingId;
      }

      id = ViewIds6.live_classroom_number;
      TextView liveClassroomNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveClassroomNumber == null) {
        break missingId;
      }

      id = ViewIds6.live_date;
      TextView liveDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveDate == null) {
        break missingId;
      }

      id = ViewIds6.live_grade_name;
      TextView liveGradeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveGradeName == null) {
        break missingId;
      }

      id = ViewIds6.live_grade_value;
      TextView liveGradeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveGradeValue == null) {
        break missingId;
      }

      id = ViewIds6.live_name;
      TextView liveName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveName == null) {
        break missingId;
      }

      id = ViewIds6.live_participant_name;
      TextView liveParticipantName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveParticipantName == null) {
        break missingId;
      }

      id = ViewIds6.live_participant_value;
      TextView liveParticipantValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveParticipantValue == null) {
        break missingId;
      }

      id = ViewIds6.live_speakers_name;
      TextView liveSpeakersName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveSpeakersName == null) {
        break missingId;
      }

      id = ViewIds6.live_speakers_value;
      TextView liveSpeakersValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveSpeakersValue == null) {
        break missingId;
      }

      id = ViewIds6.live_subject_name;
      TextView liveSubjectName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveSubjectName == null) {
        break missingId;
      }

      id = ViewIds6.live_subject_value;
      TextView liveSubjectValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveSubjectValue == null) {
        break missingId;
      }

      id = ViewIds6.live_teacher_tip;
      TextView liveTeacherTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveTeacherTip == null) {
        break missingId;
      }

      id = ViewIds6.live_tip;
      TextView liveTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveTip == null) {
        break missingId;
      }

      id = ViewIds6.pc_tip;
      RoundCornerTextView pcTip = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (pcTip == null) {
        break missingId;
      }

      id = ViewIds6.share_code_copy;
      ImageView shareCodeCopy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareCodeCopy == null) {
        break missingId;
      }

      id = ViewIds6.state_view;
      StateView stateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds6.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds6.submit_layout;
      ShadowLinearLayout submitLayout = (ShadowLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = ViewIds6.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds6.title_bar_bg;
      View titleBarBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBg == null) {
        break missingId;
      }

      id = ViewIds6.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The root cast fails with
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityLiveClassDetailBinding((ConstraintLayout) rootView, appBarLayout,
          appBarLayoutContent, barReplacer, indicator, indicatorDivider, inviteBtn, liveClassroomName,
          liveClassroomNumber, liveDate, liveGradeName, liveGradeValue, liveName,
          liveParticipantName, liveParticipantValue, liveSpeakersName, liveSpeakersValue,
          liveSubjectName, liveSubjectValue, liveTeacherTip, liveTip, pcTip, shareCodeCopy,
          stateView, statusBarReplacer, submitLayout, titleBar, titleBarBg, viewPager);
    }
    // getResourceName turns the numeric ID into its "package:id/entry" form, so the message names
    // the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view as a failure at bind time
    // rather than a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
