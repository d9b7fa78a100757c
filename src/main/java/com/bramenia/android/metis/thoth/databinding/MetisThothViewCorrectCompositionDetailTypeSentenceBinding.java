/*
 * Binds a sentence layout whose root is a NestedScrollView. inflate builds the tree and passes the
 * root to bind, which requires four text children by ID in field order and passes them to the
 * private constructor. The first missing ID stops binding with a NullPointerException naming it,
 * so no partly filled binding is ever returned.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.View;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCorrectCompositionDetailTypeSentenceBinding implements androidx.viewbinding.ViewBinding {
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvMarkGoldenSentence;
  
  /**
   * The only RoundCornerTextView here; bind's cast needs tv_sentence to be declared with that
   * class, or it throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.util.ui.view.RoundCornerTextView tvSentence;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvSentenceJudge;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvSentenceType;
  
  /**
   * A NestedScrollView holds a single direct child. The lookups in bind still reach these views
   * because findChildViewById searches the descendants beneath the root.
   */
  @androidx.annotation.NonNull
  private final androidx.core.widget.NestedScrollView rootView;
  
  /**
   * Only bind calls this. Three MetisTextView parameters sit alongside one RoundCornerTextView, so
   * reordering the text views in bind's argument list would compile yet misassign fields.
   */
  private MetisThothViewCorrectCompositionDetailTypeSentenceBinding(
      @androidx.annotation.NonNull androidx.core.widget.NestedScrollView rootView,
      @androidx.annotation.NonNull com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvMarkGoldenSentence,
      @androidx.annotation.NonNull com.bramenia.android.metis.util.ui.view.RoundCornerTextView tvSentence,
      @androidx.annotation.NonNull com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvSentenceJudge,
      @androidx.annotation.NonNull com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvSentenceType) {
    this.rootView = rootView;
    this.tvMarkGoldenSentence = tvMarkGoldenSentence;
    this.tvSentence = tvSentence;
    this.tvSentenceJudge = tvSentenceJudge;
    this.tvSentenceType = tvSentenceType;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MetisThothViewCorrectCompositionDetailTypeSentenceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams; the caller sets them when
    // adding it.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MetisThothViewCorrectCompositionDetailTypeSentenceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so inflate returns this NestedScrollView for bind, not the parent
    // it might be added to.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_correct_composition_detail_type_sentence, parent, false);
    // Attaching requires a non-null parent; null here throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MetisThothViewCorrectCompositionDetailTypeSentenceBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its resource name.
    int id;
    // Every failed lookup breaks to the throw after this block; a full set of views returns from
    // inside it.
    missingId: {
      // Checked first, so if both this and tv_sentence are missing, only this ID appears in the
      // message.
      id = ViewIds4.tv_mark_golden_sentence;
      com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvMarkGoldenSentence = (com.bramenia.android.metis.ui.attribute.compat.MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarkGoldenSentence == null) {
        break missingId;
      }

      id = ViewIds4.tv_sentence;
      com.bramenia.android.metis.util.ui.view.RoundCornerTextView tvSentence = (com.bramenia.android.metis.util.ui.view.RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = ViewIds4.tv_sentence_judge;
      com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvSentenceJudge = (com.bramenia.android.metis.ui.attribute.compat.MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceJudge == null) {
        break missingId;
      }

      id = ViewIds4.tv_sentence_type;
      com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvSentenceType = (com.bramenia.android.metis.ui.attribute.compat.MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceType == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all four children are found.
      return new MetisThothViewCorrectCompositionDetailTypeSentenceBinding((androidx.core.widget.NestedScrollView) rootView, tvMarkGoldenSentence, tvSentence, tvSentenceJudge, tvSentenceType);
    }
    // Converts the last ID tried, the one whose lookup failed, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
