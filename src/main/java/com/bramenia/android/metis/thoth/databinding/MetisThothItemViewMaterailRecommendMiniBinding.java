/*
 * Gives typed access to the mini recommend item layout: a rounded clipping root holding a title
 * and a description text view. inflate builds the layout and passes its root to bind. bind finds
 * both text views by id and creates the holder only if both exist; otherwise it throws, naming the
 * missing id.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerClipConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothItemViewMaterailRecommendMiniBinding implements ViewBinding {
  @NonNull
  private final RoundCornerClipConstraintLayout rootView;

  @NonNull
  public final MetisTextView tvDesc;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisThothItemViewMaterailRecommendMiniBinding(
      @NonNull RoundCornerClipConstraintLayout rootView, @NonNull MetisTextView tvDesc,
      @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundCornerClipConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothItemViewMaterailRecommendMiniBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothItemViewMaterailRecommendMiniBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only provides layout params; when attachToParent is true the
    // root is added afterwards, which then needs a non-null parent.
    View root = inflater.inflate(LayoutRes.metis_thoth_item_view_materail_recommend_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothItemViewMaterailRecommendMiniBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // tv_desc is looked up before tv_title, so when both are missing the message names tv_desc.
    missingId: {
      id = ViewIds4.tv_desc;
      MetisTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RoundCornerClipConstraintLayout for this cast to pass.
      return new MetisThothItemViewMaterailRecommendMiniBinding((RoundCornerClipConstraintLayout) rootView, tvDesc, tvTitle);
    }
    // The last id tried is the one that failed, and it is reported by resource name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
