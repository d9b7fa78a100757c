/*
 * Wraps a layout whose whole tree is a single MetisButton, with no child references to resolve.
 * inflate builds the button unattached, optionally adds it to parent, and passes it to bind, which
 * only checks for null and casts.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.view.MetisButton;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;

public final class MetisThothViewChatComplexButtonBinding implements ViewBinding {
  @NonNull
  private final MetisButton rootView;

  private MetisThothViewChatComplexButtonBinding(@NonNull MetisButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MetisButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewChatComplexButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewChatComplexButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_chat_complex_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewChatComplexButtonBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked, and it is reported
    // with the text rootView rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a MetisButton.
    return new MetisThothViewChatComplexButtonBinding((MetisButton) rootView);
  }
}
