/*
 * Holds the seven required child views of the chat robot layout: three images, a
 * SafeLottieAnimationView, a CircleProgressBar and two text views. Both inflate overloads end in
 * bind, which finds the children one at a time in a fixed order. It either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find. The
 * root is cast to ConstraintLayout rather than looked up.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.CircleProgressBar;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.SafeLottieAnimationView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCompositionChatRobotBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same instance passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgStar;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final ImageView ivRobotBg;

  @NonNull
  public final SafeLottieAnimationView ivRobotBgWave;

  @NonNull
  public final CircleProgressBar pbRobot;

  @NonNull
  public final TextView tvProgress;

  /**
   * Typed as MetisTextView, so the view at tv_progress_hint must be that class or a subclass; a
   * plain TextView there makes the assignment in bind throw ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final MetisTextView tvProgressHint;

  private MetisThothViewCompositionChatRobotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgStar, @NonNull ImageView ivRobot, @NonNull ImageView ivRobotBg,
      @NonNull SafeLottieAnimationView ivRobotBgWave, @NonNull CircleProgressBar pbRobot,
      @NonNull TextView tvProgress, @NonNull MetisTextView tvProgressHint) {
    this.rootView = rootView;
    this.bgStar = bgStar;
    this.ivRobot = ivRobot;
    this.ivRobotBg = ivRobotBg;
    this.ivRobotBgWave = ivRobotBgWave;
    this.pbRobot = pbRobot;
    this.tvProgress = tvProgress;
    this.tvProgressHint = tvProgressHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCompositionChatRobotBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCompositionChatRobotBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.metis_thoth_view_composition_chat_robot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCompositionChatRobotBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup returns null the break leaves it
    // pointing at that view; if iv_robot_bg is absent, bg_star and iv_robot pass and the message
    // names iv_robot_bg.
    int id;
    missingId: {
      id = ViewIds4.bg_star;
      ImageView bgStar = ViewBindings.findChildViewById(rootView, id);
      if (bgStar == null) {
        break missingId;
      }

      id = ViewIds4.iv_robot;
      ImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = ViewIds4.iv_robot_bg;
      ImageView ivRobotBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotBg == null) {
        break missingId;
      }

      id = ViewIds4.iv_robot_bg_wave;
      SafeLottieAnimationView ivRobotBgWave = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotBgWave == null) {
        break missingId;
      }

      id = ViewIds4.pb_robot;
      CircleProgressBar pbRobot = ViewBindings.findChildViewById(rootView, id);
      if (pbRobot == null) {
        break missingId;
      }

      id = ViewIds4.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = ViewIds4.tv_progress_hint;
      MetisTextView tvProgressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressHint == null) {
        break missingId;
      }

      return new MetisThothViewCompositionChatRobotBinding((ConstraintLayout) rootView, bgStar,
          ivRobot, ivRobotBg, ivRobotBgWave, pbRobot, tvProgress, tvProgressHint);
    }
    // Converted to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
