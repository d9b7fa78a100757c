/*
 * Binds a tree whose root is a rounded-corner layout holding a single RecyclerView, and exposes
 * that list as a final field. inflate builds the tree, optionally adds it to a parent and then
 * calls bind. bind checks the one child, then creates the binding through the private constructor.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewDimensionScoreGridBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private MetisThothViewDimensionScoreGridBinding(@NonNull RoundCornerConstraintLayout rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewDimensionScoreGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewDimensionScoreGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at the addView call below.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_dimension_score_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewDimensionScoreGridBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw after the block can name it. Here the block has
    // only one lookup, so the message can only name recyclerview.
    int id;
    missingId: {
      id = ViewIds4.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root must be a RoundCornerConstraintLayout, or this cast throws ClassCastException.
      return new MetisThothViewDimensionScoreGridBinding((RoundCornerConstraintLayout) rootView,
          recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
