/*
 * Binds the polish bottom-up layout, whose ConstraintLayout root contains an included sentence
 * layout under the id content. bind finds that included root and binds it through the nested
 * binding's own bind. It then stores the resulting binding, so callers reach the inner views as
 * content's fields.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothLayoutCompositionPolishBottomUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * content is a nested binding, not a view; its root is the view found under the content id.
   */
  @NonNull
  public final MetisThothViewCompositionPolishTypeSentenceBinding content;

  private MetisThothLayoutCompositionPolishBottomUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MetisThothViewCompositionPolishTypeSentenceBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothLayoutCompositionPolishBottomUpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothLayoutCompositionPolishBottomUpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.metis_thoth_layout_composition_polish_bottom_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothLayoutCompositionPolishBottomUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = ViewIds4.content;
      // The included root is taken as a plain View, and its type is left to the nested binding's
      // bind.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind runs only after the content id was found; a missing content view is
      // reported by this method under its own id instead.
      MetisThothViewCompositionPolishTypeSentenceBinding binding_content = MetisThothViewCompositionPolishTypeSentenceBinding.bind(content);

      return new MetisThothLayoutCompositionPolishBottomUpBinding((ConstraintLayout) rootView,
          binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
