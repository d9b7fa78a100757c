/*
 * Wraps one inflated layout whose root is a ConstraintLayout and exposes three of its child views
 * as final fields: two MetisTextViews and an ImageView. Both inflate overloads end in bind, and
 * bind is the only place an instance is built. It looks up each child by id and either returns a
 * binding with every field set or throws, naming the first id it could not find.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.LayoutIds;
import unnamed.ViewIds4;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisThothViewCorrectCompositionAudioSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MetisTextView fixedWidth;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final MetisTextView tvDuration;

  /**
   * Private, so every instance comes from bind with all three views already found and non-null.
   */
  private MetisThothViewCorrectCompositionAudioSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MetisTextView fixedWidth, @NonNull ImageView ivPlay,
      @NonNull MetisTextView tvDuration) {
    this.rootView = rootView;
    this.fixedWidth = fixedWidth;
    this.ivPlay = ivPlay;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCorrectCompositionAudioSimpleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller has
    // to add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionAudioSimpleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params, and the
    // explicit addView below does the attaching; attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.metis_thoth_view_correct_composition_audio_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionAudioSimpleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each step stores its id before searching, so breaking out on the first null leaves id naming
    // the missing view. For example, if fixed_width is found but iv_play is not, the message names
    // iv_play and tv_duration is never searched for.
    missingId: {
      id = ViewIds4.fixed_width;
      MetisTextView fixedWidth = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (fixedWidth == null) {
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

      // The cast needs rootView itself to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new MetisThothViewCorrectCompositionAudioSimpleBinding((ConstraintLayout) rootView,
          fixedWidth, ivPlay, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
