/*
 * Wraps the correct-composition camera layer layout, whose root is itself exposed as
 * correctCompositionContainer, plus one text view found by ID. The inflate methods build the tree
 * and pass it to bind. bind checks for that text view and throws with its resource name if it is
 * absent, so a returned instance always has both fields set.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
public final class MetisThothCameraLayerCorrectCompositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout correctCompositionContainer;

  @NonNull
  public final MetisTextView tvCorrectCompositionHistory;

  private MetisThothCameraLayerCorrectCompositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout correctCompositionContainer,
      @NonNull MetisTextView tvCorrectCompositionHistory) {
    this.rootView = rootView;
    this.correctCompositionContainer = correctCompositionContainer;
    this.tvCorrectCompositionHistory = tvCorrectCompositionHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothCameraLayerCorrectCompositionBinding bind(@NonNull View rootView) {
    int id;
    // Only the text view can be missing here; the container comes from the root, so the labeled
    // block has a single break.
    missingId: {
      ConstraintLayout correctCompositionContainer = (ConstraintLayout) rootView;

      id = R.id.tv_correct_composition_history;
      MetisTextView tvCorrectCompositionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectCompositionHistory == null) {
        break missingId;
      }

      return new MetisThothCameraLayerCorrectCompositionBinding((ConstraintLayout) rootView,
          correctCompositionContainer, tvCorrectCompositionHistory);
    }
    // Reached only after the break, when id holds R.id.tv_correct_composition_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MetisThothCameraLayerCorrectCompositionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothCameraLayerCorrectCompositionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters; with attachToParent true it must also be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.metis_thoth_camera_layer_correct_composition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
