/*
 * Gives typed access to the degrade message text of the conanlive_view_keynote_page_degraded
 * layout, whose root is a LinearLayout. inflate creates the layout detached, attaches it only on
 * request, and hands the root to bind, which either finds the message view or throws with its
 * resource name.
 */
package com.vallenix.zebra.live.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveViewKeynotePageDegradedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView degradeMessageView;

  private ConanliveViewKeynotePageDegradedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView degradeMessageView) {
    this.rootView = rootView;
    this.degradeMessageView = degradeMessageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewKeynotePageDegradedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewKeynotePageDegradedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so that addView below can do the attaching and bind receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.conanlive_view_keynote_page_degraded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewKeynotePageDegradedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.degradeMessageView;
      TextView degradeMessageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id exists under rootView; breaking skips the return and
      // reaches the throw.
      if (degradeMessageView == null) {
        break missingId;
      }

      return new ConanliveViewKeynotePageDegradedBinding((LinearLayout) rootView,
          degradeMessageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
