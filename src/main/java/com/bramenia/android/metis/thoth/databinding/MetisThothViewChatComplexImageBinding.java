/*
 * Wraps a layout whose whole tree is a single RoundCornerAndAspectImageView, with no child
 * references to resolve. inflate builds the view unattached, optionally adds it to parent, and
 * passes it to bind, which only checks for null and casts.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.util.ui.view.RoundCornerAndAspectImageView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;

public final class MetisThothViewChatComplexImageBinding implements ViewBinding {
  @NonNull
  private final RoundCornerAndAspectImageView rootView;

  private MetisThothViewChatComplexImageBinding(@NonNull RoundCornerAndAspectImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundCornerAndAspectImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewChatComplexImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewChatComplexImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_chat_complex_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewChatComplexImageBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked, and it is reported
    // with the text rootView rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RoundCornerAndAspectImageView.
    return new MetisThothViewChatComplexImageBinding((RoundCornerAndAspectImageView) rootView);
  }
}
