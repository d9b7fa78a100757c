/*
 * Exposes the chat popup layout's views: a ShadowConstraintLayout root with two LinearLayout
 * buttons, create and history, and a RoundCornerLinearLayout content area. inflate builds the
 * layout and passes its root to bind. bind finds all three children by id in order and builds the
 * holder only when each is found. No click handling is set here; callers attach it to the public
 * fields.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.util.ui.view.RoundCornerLinearLayout;
import com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothPopupViewCompositionChatBinding implements ViewBinding {
  @NonNull
  private final ShadowConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnCreate;

  @NonNull
  public final LinearLayout btnHistory;

  /**
   * itemContentLayout must be a RoundCornerLinearLayout in the layout, or bind fails at its
   * assignment with a ClassCastException.
   */
  @NonNull
  public final RoundCornerLinearLayout itemContentLayout;

  private MetisThothPopupViewCompositionChatBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull LinearLayout btnCreate, @NonNull LinearLayout btnHistory,
      @NonNull RoundCornerLinearLayout itemContentLayout) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnHistory = btnHistory;
    this.itemContentLayout = itemContentLayout;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothPopupViewCompositionChatBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothPopupViewCompositionChatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only gives layout params; when attachToParent is true the root
    // is added below, which requires a non-null parent.
    View root = inflater.inflate(LayoutRes.metis_thoth_popup_view_composition_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothPopupViewCompositionChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run btn_create, btn_history, item_content_layout; the first null stops the chain,
      // and id names it in the error.
      id = ViewIds4.btn_create;
      LinearLayout btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = ViewIds4.btn_history;
      LinearLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = ViewIds4.item_content_layout;
      RoundCornerLinearLayout itemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayout == null) {
        break missingId;
      }

      // The root is cast to ShadowConstraintLayout, so the layout's top view must keep that type.
      return new MetisThothPopupViewCompositionChatBinding((ShadowConstraintLayout) rootView,
          btnCreate, btnHistory, itemContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
