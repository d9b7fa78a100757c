/*
 * Binds the views of ThothLayouts.metis_thoth_fragment_composition_polish_review to final fields.
 * Control runs from inflate to bind to the private constructor. bind checks nine required ids in
 * order and stops at the first absent one, throwing a NullPointerException that names it. The
 * layout holds two views of the same wrapper class and a pair of buttons, all looked up
 * independently. Ids such as cl_content, scroll_view and state_view are also read by other
 * bindings, but each binding searches only its own root's tree, and the declared class can differ
 * per layout.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.stateview.StateView;
import com.bramenia.android.metis.thoth.view.TeacherPolishResultWrapperView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.ThothLayouts;
import unnamed.ViewIds4;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisThothFragmentCompositionPolishReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both aiPolishLayout and originPolishLayout are TeacherPolishResultWrapperView instances, told
   * apart only by their ids ai_polish_layout and origin_polish_layout.
   */
  @NonNull
  public final TeacherPolishResultWrapperView aiPolishLayout;

  /**
   * Declared as RoundCornerConstraintLayout here, while the polish binding types its cl_content as
   * ConstraintLayout. The type expected depends on which layout was inflated.
   */
  @NonNull
  public final RoundCornerConstraintLayout clContent;

  @NonNull
  public final MetisTextView editedEmptyEdit;

  /**
   * hideOriginButton and showOriginButton are separate MetisButton views with their own ids. This
   * class sets no visibility or listeners on either.
   */
  @NonNull
  public final MetisButton hideOriginButton;

  @NonNull
  public final TeacherPolishResultWrapperView originPolishLayout;

  @NonNull
  public final View originPolishTopLine;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MetisButton showOriginButton;

  @NonNull
  public final StateView stateView;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and every argument
   * it passes has already been null-checked.
   */
  private MetisThothFragmentCompositionPolishReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TeacherPolishResultWrapperView aiPolishLayout,
      @NonNull RoundCornerConstraintLayout clContent, @NonNull MetisTextView editedEmptyEdit,
      @NonNull MetisButton hideOriginButton,
      @NonNull TeacherPolishResultWrapperView originPolishLayout,
      @NonNull View originPolishTopLine, @NonNull ScrollView scrollView,
      @NonNull MetisButton showOriginButton, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.aiPolishLayout = aiPolishLayout;
    this.clContent = clContent;
    this.editedEmptyEdit = editedEmptyEdit;
    this.hideOriginButton = hideOriginButton;
    this.originPolishLayout = originPolishLayout;
    this.originPolishTopLine = originPolishTopLine;
    this.scrollView = scrollView;
    this.showOriginButton = showOriginButton;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothFragmentCompositionPolishReviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothFragmentCompositionPolishReviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually afterwards. When attachToParent is true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(ThothLayouts.metis_thoth_fragment_composition_polish_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothFragmentCompositionPolishReviewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to a single reporting path. id always keeps
    // the value of the last lookup tried.
    missingId: {
      id = ViewIds4.ai_polish_layout;
      TeacherPolishResultWrapperView aiPolishLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiPolishLayout == null) {
        break missingId;
      }

      id = ViewIds4.cl_content;
      // The cast to RoundCornerConstraintLayout happens on this assignment, so a plain
      // ConstraintLayout under cl_content would throw ClassCastException here.
      RoundCornerConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ViewIds4.edited_empty_edit;
      MetisTextView editedEmptyEdit = ViewBindings.findChildViewById(rootView, id);
      if (editedEmptyEdit == null) {
        break missingId;
      }

      id = ViewIds4.hide_origin_button;
      MetisButton hideOriginButton = ViewBindings.findChildViewById(rootView, id);
      if (hideOriginButton == null) {
        break missingId;
      }

      id = ViewIds4.origin_polish_layout;
      TeacherPolishResultWrapperView originPolishLayout = ViewBindings.findChildViewById(rootView, id);
      if (originPolishLayout == null) {
        break missingId;
      }

      id = ViewIds4.origin_polish_top_line;
      // Typed as plain View, so this check only ensures some view carries origin_polish_top_line,
      // whatever its class.
      View originPolishTopLine = ViewBindings.findChildViewById(rootView, id);
      if (originPolishTopLine == null) {
        break missingId;
      }

      id = ViewIds4.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds4.show_origin_button;
      MetisButton showOriginButton = ViewBindings.findChildViewById(rootView, id);
      if (showOriginButton == null) {
        break missingId;
      }

      id = ViewIds4.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Reached only when all nine views exist. The root cast requires the inflated layout's top
      // view to be a ConstraintLayout.
      return new MetisThothFragmentCompositionPolishReviewBinding((ConstraintLayout) rootView,
          aiPolishLayout, clContent, editedEmptyEdit, hideOriginButton, originPolishLayout,
          originPolishTopLine, scrollView, showOriginButton, stateView);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
