/*
 * Binds the edit-suggestion view layout, an EditText for content under a title text, behind typed
 * fields. bind requires both children, checks et_content before tv_title, and throws naming the
 * first absent one. Both inflate overloads create the views from the layout resource and always
 * end in bind.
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

/**
 * Use the static function {@link #inflate(LayoutInflater)} or {@link #bind(android.view.View)} to
 * create an instance.
 */
public final class MetisThothViewEditSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the live view, so reading its text later gives what has been typed by that time.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisThothViewEditSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewEditSuggestionBinding bind(@NonNull View rootView) {
    // Carries the current lookup's ID out of the labeled block, so the exception can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new MetisThothViewEditSuggestionBinding((ConstraintLayout) rootView, etContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MetisThothViewEditSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewEditSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout parameters; when attachToParent is true, the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.metis_thoth_view_edit_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
