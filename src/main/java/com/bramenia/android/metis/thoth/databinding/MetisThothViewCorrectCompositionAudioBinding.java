/*
 * Binds an audio playback strip whose root is a RoundCornerConstraintLayout, holding a rounded
 * play container, a GradientProgress, a play image and a duration text. inflate creates the root,
 * detached or added to a parent, and bind resolves four ids before calling the private
 * constructor. Each returned instance therefore has all four references set.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.thoth.mvvm.correctDetail.GradientProgress;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCorrectCompositionAudioBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  /**
   * Shares the root's class but is a different view, found by its own id below the root.
   */
  @NonNull
  public final RoundCornerConstraintLayout containerPlay;

  @NonNull
  public final GradientProgress gradientProgress;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final MetisTextView tvDuration;

  private MetisThothViewCorrectCompositionAudioBinding(
      @NonNull RoundCornerConstraintLayout rootView,
      @NonNull RoundCornerConstraintLayout containerPlay,
      @NonNull GradientProgress gradientProgress, @NonNull ImageView ivPlay,
      @NonNull MetisTextView tvDuration) {
    this.rootView = rootView;
    this.containerPlay = containerPlay;
    this.gradientProgress = gradientProgress;
    this.ivPlay = ivPlay;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCorrectCompositionAudioBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The view is inflated detached, so the caller must add getRoot() to a parent before it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionAudioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned View is the layout
    // root that bind casts, not parent.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_correct_composition_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionAudioBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. A missing view stops the block and later ids are not searched, so
    // only the first absence is reported.
    missingId: {
      id = ViewIds4.container_play;
      RoundCornerConstraintLayout containerPlay = (RoundCornerConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerPlay == null) {
        break missingId;
      }

      id = ViewIds4.gradient_progress;
      // The view at gradient_progress must be a GradientProgress or a subclass; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      GradientProgress gradientProgress = (GradientProgress) ViewBindings.findChildViewById(rootView, id);
      if (gradientProgress == null) {
        break missingId;
      }

      id = ViewIds4.iv_play;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = ViewIds4.tv_duration;
      MetisTextView tvDuration = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root cast comes last, so a wrongly typed root is detected only after all four children
      // have been found.
      return new MetisThothViewCorrectCompositionAudioBinding((RoundCornerConstraintLayout) rootView,
          containerPlay, gradientProgress, ivPlay, tvDuration);
    }
    // At this point id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
