/*
 * ViewBinding for the auth login screen. It inflates the layout, checks that its single required
 * child, webViewWithState, is present, and exposes that child along with the root as a
 * ConstraintLayout. Both inflate overloads end in bind, which throws a NullPointerException naming
 * the missing view's resource.
 */
package com.bramenia.android.metis.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.WebAppWithState;

import unnamed.ViewIds4;
import unnamed.MetisLoginLayouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAuthLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebAppWithState webViewWithState;

  private ActivityAuthLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebAppWithState webViewWithState) {
    this.rootView = rootView;
    this.webViewWithState = webViewWithState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the inflated root, not the parent, is returned; the parent
    // still supplies layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(MetisLoginLayouts.activity_auth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthLoginBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id to report it.
    int id;
    missingId: {
      id = ViewIds4.web_view_with_state;
      WebAppWithState webViewWithState = ViewBindings.findChildViewById(rootView, id);
      if (webViewWithState == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAuthLoginBinding((ConstraintLayout) rootView, webViewWithState);
    }
    // id still holds the id that failed, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
