/*
 * Binds the simpler-sentence layout, a ConstraintLayout holding a RoundCornerLayout named
 * indicator and two MetisTextViews, to typed fields. inflate produces the root and delegates to
 * bind, which looks up indicator, tvContent and tvReferContent in that order and stops at the
 * first one missing, throwing a NullPointerException with that view's resource name.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewSimplerSentenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerLayout indicator;

  @NonNull
  public final MetisTextView tvContent;

  @NonNull
  public final MetisTextView tvReferContent;

  private MetisThothViewSimplerSentenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerLayout indicator, @NonNull MetisTextView tvContent,
      @NonNull MetisTextView tvReferContent) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvContent = tvContent;
    this.tvReferContent = tvReferContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewSimplerSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewSimplerSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the view is added afterwards so
    // the returned root is the layout's own root, not parent.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_simpler_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewSimplerSentenceBinding bind(@NonNull View rootView) {
    // If, say, indicator is found but tvContent is not, id still equals ViewIds4.tv_content at the
    // break, and that is the name put into the exception.
    int id;
    missingId: {
      id = ViewIds4.indicator;
      RoundCornerLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds4.tv_content;
      MetisTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds4.tv_refer_content;
      MetisTextView tvReferContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReferContent == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new MetisThothViewSimplerSentenceBinding((ConstraintLayout) rootView, indicator,
          tvContent, tvReferContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
