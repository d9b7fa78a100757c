/*
 * Binds the views of the metis_login_activity_qilu_login layout so callers reach its eight
 * required children through typed, non-null fields instead of doing their own lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks each child up by id
 * in a fixed order and creates the instance only when every one is found. The fields are final and
 * set once in the private constructor, so a binding always points at the tree it was built from.
 */
package com.bramenia.android.metis.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.RichInputCell;
import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisLoginActivityQiluLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RichInputCell accountCell;

  @NonNull
  public final LinearLayout inputArea;

  @NonNull
  public final ImageView ivAgreements;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RoundCornerTextView loginBtn;

  @NonNull
  public final RichInputCell nameCell;

  @NonNull
  public final TextView tvAgreements;

  @NonNull
  public final TextView tvBrand;

  private MetisLoginActivityQiluLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichInputCell accountCell, @NonNull LinearLayout inputArea,
      @NonNull ImageView ivAgreements, @NonNull ImageView ivLogo,
      @NonNull RoundCornerTextView loginBtn, @NonNull RichInputCell nameCell,
      @NonNull TextView tvAgreements, @NonNull TextView tvBrand) {
    this.rootView = rootView;
    this.accountCell = accountCell;
    this.inputArea = inputArea;
    this.ivAgreements = ivAgreements;
    this.ivLogo = ivLogo;
    this.loginBtn = loginBtn;
    this.nameCell = nameCell;
    this.tvAgreements = tvAgreements;
    this.tvBrand = tvBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisLoginActivityQiluLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root become no layout params, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisLoginActivityQiluLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done by hand below. Passing parent still lets it
    // supply layout params for the root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.metis_login_activity_qilu_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with root already
    // inside parent.
    return bind(root);
  }

  /**
   * Stops at the first id that has no child under rootView, so when several views are absent only
   * the earliest in this order is named in the exception.
   */
  @NonNull
  public static MetisLoginActivityQiluLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = R.id.account_cell;
      // The lookup is generic and the result is cast to the declared type, so a child with this id
      // but another class fails with ClassCastException, not the missing-view error.
      RichInputCell accountCell = ViewBindings.findChildViewById(rootView, id);
      if (accountCell == null) {
        break missingId;
      }

      id = R.id.input_area;
      LinearLayout inputArea = ViewBindings.findChildViewById(rootView, id);
      if (inputArea == null) {
        break missingId;
      }

      id = R.id.iv_agreements;
      ImageView ivAgreements = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreements == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.login_btn;
      RoundCornerTextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.name_cell;
      RichInputCell nameCell = ViewBindings.findChildViewById(rootView, id);
      if (nameCell == null) {
        break missingId;
      }

      id = R.id.tv_agreements;
      TextView tvAgreements = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreements == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast still throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new MetisLoginActivityQiluLoginBinding((ConstraintLayout) rootView, accountCell,
          inputArea, ivAgreements, ivLogo, loginBtn, nameCell, tvAgreements, tvBrand);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // id/account_cell when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
