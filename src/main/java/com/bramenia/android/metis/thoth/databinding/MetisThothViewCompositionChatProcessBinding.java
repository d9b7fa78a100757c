/*
 * Binds the chat-process layout, whose only required child is the stage container. inflate
 * inflates the layout and passes the root to bind, which checks for the container and either
 * builds the binding or throws with the missing id's resource name.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.util.ui.view.RoundCornerLinearLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCompositionChatProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's children rather than as the root itself, so the container must be a
   * descendant of the root.
   */
  @NonNull
  public final RoundCornerLinearLayout llStageContainer;

  private MetisThothViewCompositionChatProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerLinearLayout llStageContainer) {
    this.rootView = rootView;
    this.llStageContainer = llStageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCompositionChatProcessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCompositionChatProcessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only borrows parent's layout params; attaching happens through
    // addView when asked, and that needs a non-null parent.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_composition_chat_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCompositionChatProcessBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and falls through to the throw.
    missingId: {
      id = ViewIds4.ll_stage_container;
      RoundCornerLinearLayout llStageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStageContainer == null) {
        break missingId;
      }

      return new MetisThothViewCompositionChatProcessBinding((ConstraintLayout) rootView,
          llStageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
