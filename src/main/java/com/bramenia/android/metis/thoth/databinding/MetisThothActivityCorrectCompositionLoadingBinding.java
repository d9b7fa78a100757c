/*
 * Holds typed references for the correction loading screen under a ConstraintLayout root. They
 * cover images, hint and progress texts, a progress bar, a StateView, a nested loading container,
 * a status bar view and a title bar wrapped in its own binding. inflate loads the layout and
 * passes it to bind, which looks up ten children by id in a fixed order. bind builds the holder
 * only if all ten are found; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.stateview.StateView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerImageView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothActivityCorrectCompositionLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgStar;

  @NonNull
  public final MetisTextView hint;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final RoundCornerImageView ivRobotBg;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final MetisThothCorrectCompositionTitleBarBinding titleBar;

  @NonNull
  public final MetisTextView tvProgress;

  private MetisThothActivityCorrectCompositionLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgStar, @NonNull MetisTextView hint, @NonNull ImageView ivRobot,
      @NonNull RoundCornerImageView ivRobotBg, @NonNull ConstraintLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull StateView stateView,
      @NonNull View statusBarReplacer,
      @NonNull MetisThothCorrectCompositionTitleBarBinding titleBar,
      @NonNull MetisTextView tvProgress) {
    this.rootView = rootView;
    this.bgStar = bgStar;
    this.hint = hint;
    this.ivRobot = ivRobot;
    this.ivRobotBg = ivRobotBg;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.stateView = stateView;
    this.statusBarReplacer = statusBarReplacer;
    this.titleBar = titleBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothActivityCorrectCompositionLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothActivityCorrectCompositionLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root. A parent, when present,
    // gives layout params and then receives the root through addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutRes.metis_thoth_activity_correct_composition_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothActivityCorrectCompositionLoadingBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress; after a break it is the first id that was missing.
    int id;
    // Every failed lookup breaks out of this block to the shared error path, while success returns
    // from inside it.
    missingId: {
      id = ViewIds4.bg_star;
      // findChildViewById searches only below rootView and yields null when nothing matches. The
      // cast throws ClassCastException if the id belongs to a different view type.
      ImageView bgStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgStar == null) {
        break missingId;
      }

      id = ViewIds4.hint;
      MetisTextView hint = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = ViewIds4.iv_robot;
      ImageView ivRobot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = ViewIds4.iv_robot_bg;
      RoundCornerImageView ivRobotBg = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRobotBg == null) {
        break missingId;
      }

      id = ViewIds4.loading_layout;
      // Found by id beneath the root, so loadingLayout is a separate ConstraintLayout from
      // rootView.
      ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = ViewIds4.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds4.state_view;
      StateView stateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds4.status_bar_replacer;
      // Used as a plain View, so no cast is made.
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds4.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar view is wrapped right away and only the nested binding is kept; tv_progress
      // is searched after it.
      MetisThothCorrectCompositionTitleBarBinding binding_titleBar = MetisThothCorrectCompositionTitleBarBinding.bind(titleBar);

      id = ViewIds4.tv_progress;
      MetisTextView tvProgress = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // All ten lookups passed here. The root cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      return new MetisThothActivityCorrectCompositionLoadingBinding((ConstraintLayout) rootView,
          bgStar, hint, ivRobot, ivRobotBg, loadingLayout, progressBar, stateView, statusBarReplacer,
          binding_titleBar, tvProgress);
    }
    // Example: if bg_star through state_view are found but status_bar_replacer is not, id holds
    // ViewIds4.status_bar_replacer. getResourceName turns that id into the name appended to the
    // message, and it throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
