/*
 * Binds the switch-revised-version dialog layout, exposing its RecyclerView and title under a
 * RoundCornerConstraintLayout root. Either inflate overload loads
 * LayoutRes.metis_thoth_dialog_switch_revised_version and passes the root to bind. bind requires
 * both children and throws a NullPointerException naming the first missing id, so only a fully
 * bound instance is ever constructed.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothDialogSwitchRevisedVersionBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final RecyclerView switchVersionRecyclerview;

  @NonNull
  public final MetisTextView switchVersionTitle;

  private MetisThothDialogSwitchRevisedVersionBinding(
      @NonNull RoundCornerConstraintLayout rootView,
      @NonNull RecyclerView switchVersionRecyclerview,
      @NonNull MetisTextView switchVersionTitle) {
    this.rootView = rootView;
    this.switchVersionRecyclerview = switchVersionRecyclerview;
    this.switchVersionTitle = switchVersionTitle;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothDialogSwitchRevisedVersionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothDialogSwitchRevisedVersionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is done by addView below so bind
    // still receives the inflated root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutRes.metis_thoth_dialog_switch_revised_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothDialogSwitchRevisedVersionBinding bind(@NonNull View rootView) {
    int id;
    // The recycler view is checked before the title. If both are absent, the error names
    // switch_version_recyclerview.
    missingId: {
      id = ViewIds4.switch_version_recyclerview;
      RecyclerView switchVersionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (switchVersionRecyclerview == null) {
        break missingId;
      }

      id = ViewIds4.switch_version_title;
      MetisTextView switchVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchVersionTitle == null) {
        break missingId;
      }

      // A root that is not a RoundCornerConstraintLayout fails at this cast with a
      // ClassCastException.
      return new MetisThothDialogSwitchRevisedVersionBinding((RoundCornerConstraintLayout) rootView,
          switchVersionRecyclerview, switchVersionTitle);
    }
    // Reports the first id whose lookup returned null, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
