/*
 * ViewBinding for the login start screen, exposing the logo, brand text, agreements icon and text,
 * and login button over a ConstraintLayout root. Both inflate overloads inflate the layout
 * unattached, optionally add it to the parent, then call bind. bind looks up the five children in
 * a fixed order. The first one not found leaves the labelled block and turns its id into a
 * NullPointerException with the resource name.
 */
package com.bramenia.android.metis.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import unnamed.MetisLoginIds;
import unnamed.MetisLoginLayouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAuthLoginStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAgreements;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RoundCornerTextView loginBtn;

  @NonNull
  public final TextView tvAgreements;

  @NonNull
  public final TextView tvBrand;

  private ActivityAuthLoginStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAgreements, @NonNull ImageView ivLogo,
      @NonNull RoundCornerTextView loginBtn, @NonNull TextView tvAgreements,
      @NonNull TextView tvBrand) {
    this.rootView = rootView;
    this.ivAgreements = ivAgreements;
    this.ivLogo = ivLogo;
    this.loginBtn = loginBtn;
    this.tvAgreements = tvAgreements;
    this.tvBrand = tvBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthLoginStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthLoginStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind always receives the layout's own
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(MetisLoginLayouts.activity_auth_login_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthLoginStartBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id to report it.
    int id;
    // Lookups run in this order. Only the first missing view is reported, even if several are
    // absent.
    missingId: {
      id = MetisLoginIds.iv_agreements;
      ImageView ivAgreements = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreements == null) {
        break missingId;
      }

      id = MetisLoginIds.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = MetisLoginIds.login_btn;
      // The result is inferred as RoundCornerTextView without a type check here, so a different
      // view type under this id fails with ClassCastException.
      RoundCornerTextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = MetisLoginIds.tv_agreements;
      TextView tvAgreements = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreements == null) {
        break missingId;
      }

      id = MetisLoginIds.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root.
      return new ActivityAuthLoginStartBinding((ConstraintLayout) rootView, ivAgreements, ivLogo,
          loginBtn, tvAgreements, tvBrand);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
