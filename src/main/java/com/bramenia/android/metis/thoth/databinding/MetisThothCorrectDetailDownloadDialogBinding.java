/*
 * Binds the download dialog layout to its title text and to an included unit-input section, which
 * is wrapped in its own MetisThothViewCompositionTitleInputUnitBinding. The inflate overloads
 * delegate to bind, which finds each required child, throws with the missing view's resource name
 * if one is absent, and otherwise returns an instance of final fields.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothCorrectDetailDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final MetisTextView tvTitle;

  @NonNull
  public final MetisThothViewCompositionTitleInputUnitBinding unitInputContainer;

  private MetisThothCorrectDetailDownloadDialogBinding(@NonNull RoundCornerConstraintLayout rootView,
      @NonNull MetisTextView tvTitle,
      @NonNull MetisThothViewCompositionTitleInputUnitBinding unitInputContainer) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.unitInputContainer = unitInputContainer;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothCorrectDetailDownloadDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothCorrectDetailDownloadDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; whether the root is attached is
    // decided by the flag below.
    View root = inflater.inflate(LayoutRes.metis_thoth_correct_detail_download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothCorrectDetailDownloadDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds4.tv_title;
      MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds4.unit_input_container;
      // Looked up as a plain View because it is the root of an included layout; its own children
      // are bound by the nested binding class rather than here.
      View unitInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (unitInputContainer == null) {
        break missingId;
      }
      MetisThothViewCompositionTitleInputUnitBinding binding_unitInputContainer = MetisThothViewCompositionTitleInputUnitBinding.bind(unitInputContainer);

      // Requires the layout's root to be a RoundCornerConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new MetisThothCorrectDetailDownloadDialogBinding((RoundCornerConstraintLayout) rootView,
          tvTitle, binding_unitInputContainer);
    }
    // id still holds the last id tried, so the message names the first missing view, e.g.
    // ViewIds4.unit_input_container when tv_title was found but the container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
