/*
 * Wraps one inflated layout, a ConstraintLayout holding a MetisButton and four EditText fields,
 * and exposes each child as a final field so callers avoid repeated view lookups. Both inflate
 * overloads lead to bind, which finds every child by id in a fixed order and passes them to the
 * private constructor, the only way an instance is built. The references are set once and never
 * change, so an instance stays tied to the view tree it was bound to.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.view.MetisButton;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCompositionOutlineTextInputBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MetisButton btnCamera;

  @NonNull
  public final EditText etArticleCentralIdea;

  @NonNull
  public final EditText etArticleContent;

  @NonNull
  public final EditText etArticleMeaning;

  @NonNull
  public final EditText etArticleType;

  private MetisThothViewCompositionOutlineTextInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MetisButton btnCamera, @NonNull EditText etArticleCentralIdea,
      @NonNull EditText etArticleContent, @NonNull EditText etArticleMeaning,
      @NonNull EditText etArticleType) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.etArticleCentralIdea = etArticleCentralIdea;
    this.etArticleContent = etArticleContent;
    this.etArticleMeaning = etArticleMeaning;
    this.etArticleType = etArticleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCompositionOutlineTextInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root element are not turned into
    // LayoutParams, and the view stays detached until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCompositionOutlineTextInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build matching LayoutParams
    // and attaching happens separately below. If attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_composition_outline_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCompositionOutlineTextInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a check breaks out of this block,
    // id holds the id that was not found. A view that exists but has another class fails its cast
    // with ClassCastException instead of reaching the null branch.
    missingId: {
      id = ViewIds4.btn_camera;
      MetisButton btnCamera = (MetisButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = ViewIds4.et_article_central_idea;
      EditText etArticleCentralIdea = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etArticleCentralIdea == null) {
        break missingId;
      }

      id = ViewIds4.et_article_content;
      EditText etArticleContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etArticleContent == null) {
        break missingId;
      }

      id = ViewIds4.et_article_meaning;
      EditText etArticleMeaning = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etArticleMeaning == null) {
        break missingId;
      }

      id = ViewIds4.et_article_type;
      EditText etArticleType = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etArticleType == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the bound root to be a
      // ConstraintLayout.
      return new MetisThothViewCompositionOutlineTextInputBinding((ConstraintLayout) rootView,
          btnCamera, etArticleCentralIdea, etArticleContent, etArticleMeaning, etArticleType);
    }
    // Turns the numeric id into its resource name for the message, in the package:type/entry form
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
