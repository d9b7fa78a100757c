/*
 * Gives typed access to the view_state layout: a Lottie image, two MetisTextView labels and a
 * plain description TextView. inflate builds the view tree and passes its root to bind, which
 * looks up all four children by id in a fixed order and throws on the first one missing. The
 * constructor runs only after every lookup succeeds, so a returned instance always holds four
 * non-null views.
 */
package com.bramenia.android.metis.stateview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.StateViewLayouts;
import unnamed.StateViewIds;

public final class ViewStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView stateImage;

  @NonNull
  public final MetisTextView stateText;

  @NonNull
  public final MetisTextView stateTextBtn;

  @NonNull
  public final TextView stateTextDesc;

  private ViewStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView stateImage, @NonNull MetisTextView stateText,
      @NonNull MetisTextView stateTextBtn, @NonNull TextView stateTextDesc) {
    this.rootView = rootView;
    this.stateImage = stateImage;
    this.stateText = stateText;
    this.stateTextBtn = stateTextBtn;
    this.stateTextDesc = stateTextDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to get matching layout params, and attaching happens below when
    // asked; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(StateViewLayouts.view_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a failed lookup that breaks out leaves id naming
    // that exact view. For example, if state_image is found but state_text is missing, the message
    // names state_text.
    missingId: {
      id = StateViewIds.state_image;
      LottieAnimationView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = StateViewIds.state_text;
      MetisTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = StateViewIds.state_text_btn;
      MetisTextView stateTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (stateTextBtn == null) {
        break missingId;
      }

      id = StateViewIds.state_text_desc;
      TextView stateTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (stateTextDesc == null) {
        break missingId;
      }

      // This point is reached only when all four lookups succeed, and the cast requires the root
      // to be a ConstraintLayout.
      return new ViewStateBinding((ConstraintLayout) rootView, stateImage, stateText, stateTextBtn,
          stateTextDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
