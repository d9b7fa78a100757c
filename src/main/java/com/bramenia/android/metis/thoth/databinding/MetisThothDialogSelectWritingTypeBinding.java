/*
 * Binds the select-writing-type dialog layout: a RoundCornerConstraintLayout root that holds a
 * title, a RecyclerView and a bottom button area, which is exposed as its own nested binding.
 * inflate loads LayoutRes.metis_thoth_dialog_select_writing_type and hands the root to bind. bind
 * checks each required id in turn and throws a NullPointerException naming the first one it cannot
 * find.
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

public final class MetisThothDialogSelectWritingTypeBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  /**
   * operation_layout is also an id in the edit-result binding, where it is a
   * ShadowConstraintLayout. Here it is wrapped in MetisThothViewCompositionBottomButtonBinding, so
   * its contents are reached through that nested binding.
   */
  @NonNull
  public final MetisThothViewCompositionBottomButtonBinding operationLayout;

  @NonNull
  public final RecyclerView selectWritingTypeRecyclerview;

  @NonNull
  public final MetisTextView selectWritingTypeTitle;

  private MetisThothDialogSelectWritingTypeBinding(@NonNull RoundCornerConstraintLayout rootView,
      @NonNull MetisThothViewCompositionBottomButtonBinding operationLayout,
      @NonNull RecyclerView selectWritingTypeRecyclerview,
      @NonNull MetisTextView selectWritingTypeTitle) {
    this.rootView = rootView;
    this.operationLayout = operationLayout;
    this.selectWritingTypeRecyclerview = selectWritingTypeRecyclerview;
    this.selectWritingTypeTitle = selectWritingTypeTitle;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothDialogSelectWritingTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothDialogSelectWritingTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent is handled by the addView below so
    // that bind always gets the inflated root, and it needs a non-null parent when true.
    View root = inflater.inflate(LayoutRes.metis_thoth_dialog_select_writing_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothDialogSelectWritingTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    // Lookups stop at the first miss.
    missingId: {
      id = ViewIds4.operation_layout;
      View operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }
      MetisThothViewCompositionBottomButtonBinding binding;
      // The bottom-button view is bound as soon as it is found, before the recycler view and the
      // title are checked.
      binding = MetisThothViewCompositionBottomButtonBinding.bind(operationLayout);

      id = ViewIds4.select_writing_type_recyclerview;
      RecyclerView selectWritingTypeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (selectWritingTypeRecyclerview == null) {
        break missingId;
      }

      id = ViewIds4.select_writing_type_title;
      MetisTextView selectWritingTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectWritingTypeTitle == null) {
        break missingId;
      }

      // The cast fixes the root type: a root that is not a RoundCornerConstraintLayout fails here
      // with a ClassCastException.
      return new MetisThothDialogSelectWritingTypeBinding((RoundCornerConstraintLayout) rootView,
          binding, selectWritingTypeRecyclerview, selectWritingTypeTitle);
    }
    // Turns the failing id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
