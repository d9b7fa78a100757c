/*
 * Gives typed access to the edit-comment dialog layout: two buttons, an EditText and a title.
 * inflate turns the layout resource into views and passes the root to bind. bind looks up the four
 * children in a fixed order and stops at the first one missing, throwing a NullPointerException
 * that names it. A successful bind therefore means every public field is set, and getRoot returns
 * the ConstraintLayout that holds them.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramenia.android.metis.thoth.R;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;

/**
 * Use the static function {@link #inflate(LayoutInflater)} or {@link #bind(android.view.View)} to
 * create an instance.
 */
public final class MetisThothDialogEditCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MetisButton btnCancel;

  @NonNull
  public final MetisButton btnConfirm;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisThothDialogEditCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MetisButton btnCancel, @NonNull MetisButton btnConfirm, @NonNull EditText etComment,
      @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etComment = etComment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothDialogEditCommentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that on a break it holds the missing ID; if both btn_cancel
    // and tv_title are absent, only btn_cancel is reported because lookups run top to bottom.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MetisButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MetisButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_comment;
      // The lookup's result type is taken from the variable, so a view of a non-matching class
      // under this ID fails with a ClassCastException rather than the missing-view error.
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MetisThothDialogEditCommentBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, etComment, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MetisThothDialogEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothDialogEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is decided by attachToParent below, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.metis_thoth_dialog_edit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
