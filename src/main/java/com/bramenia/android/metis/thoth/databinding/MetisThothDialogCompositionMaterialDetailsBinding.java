/*
 * Binds the material-details dialog layout to its close image and a RoundCornerWebAppWithState
 * view under a RoundCornerClipConstraintLayout root. inflate delegates to bind, which finds both
 * children by ViewIds4 id and builds the binding only if both exist, otherwise throwing with the
 * missing view's resource name.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bramenia.android.metis.ui.RoundCornerWebAppWithState;
import com.bramenia.android.metis.util.ui.view.RoundCornerClipConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothDialogCompositionMaterialDetailsBinding implements ViewBinding {
  @NonNull
  private final RoundCornerClipConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RoundCornerWebAppWithState webViewWithState;

  private MetisThothDialogCompositionMaterialDetailsBinding(
      @NonNull RoundCornerClipConstraintLayout rootView, @NonNull AppCompatImageView btnClose,
      @NonNull RoundCornerWebAppWithState webViewWithState) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.webViewWithState = webViewWithState;
  }

  @Override
  @NonNull
  public RoundCornerClipConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothDialogCompositionMaterialDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothDialogCompositionMaterialDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.metis_thoth_dialog_composition_material_details, parent, false);
    // A null parent here would fail on addView, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothDialogCompositionMaterialDetailsBinding bind(@NonNull View rootView) {
    int id;
    // If btn_close is missing, the break skips the web view lookup and id still names btn_close at
    // the throw.
    missingId: {
      id = ViewIds4.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds4.web_view_with_state;
      RoundCornerWebAppWithState webViewWithState = ViewBindings.findChildViewById(rootView, id);
      if (webViewWithState == null) {
        break missingId;
      }

      // Requires the root to be a RoundCornerClipConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new MetisThothDialogCompositionMaterialDetailsBinding((RoundCornerClipConstraintLayout) rootView,
          btnClose, webViewWithState);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
