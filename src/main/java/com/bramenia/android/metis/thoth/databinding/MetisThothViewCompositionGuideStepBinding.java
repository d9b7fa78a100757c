/*
 * Binds the guide step layout, an image with a title and description text, so callers can set them
 * through fields. bind resolves the three children by their camelCase IDs in the order
 * ivGuideStep, tvGuideStepDescription, tvGuideStepTitle. It throws with the resource name of the
 * first child it cannot find. inflate creates the tree from the layout resource before calling
 * bind, and each call yields a new view tree and binding.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramenia.android.metis.thoth.R;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

/**
 * Use the static function {@link #inflate(LayoutInflater)} or {@link #bind(android.view.View)} to
 * create an instance.
 */
public final class MetisThothViewCompositionGuideStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideStep;

  @NonNull
  public final MetisTextView tvGuideStepDescription;

  @NonNull
  public final MetisTextView tvGuideStepTitle;

  private MetisThothViewCompositionGuideStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideStep, @NonNull MetisTextView tvGuideStepDescription,
      @NonNull MetisTextView tvGuideStepTitle) {
    this.rootView = rootView;
    this.ivGuideStep = ivGuideStep;
    this.tvGuideStepDescription = tvGuideStepDescription;
    this.tvGuideStepTitle = tvGuideStepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCompositionGuideStepBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ivGuideStep;
      ImageView ivGuideStep = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideStep == null) {
        break missingId;
      }

      id = R.id.tvGuideStepDescription;
      MetisTextView tvGuideStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideStepDescription == null) {
        break missingId;
      }

      id = R.id.tvGuideStepTitle;
      MetisTextView tvGuideStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideStepTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws a
      // ClassCastException instead of the missing-view error.
      return new MetisThothViewCompositionGuideStepBinding((ConstraintLayout) rootView, ivGuideStep,
          tvGuideStepDescription, tvGuideStepTitle);
    }
    // For example, if only tvGuideStepTitle is absent, the first two lookups succeed, id is
    // R.id.tvGuideStepTitle, and the message ends in id/tvGuideStepTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MetisThothViewCompositionGuideStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout parameters from a container
    // and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCompositionGuideStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here; attaching, when asked for, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.metis_thoth_view_composition_guide_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
