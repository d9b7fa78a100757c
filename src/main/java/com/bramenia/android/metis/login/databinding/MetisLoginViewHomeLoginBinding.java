/*
 * Binds the metis_login_view_home_login layout, whose ConstraintLayout root holds eight required
 * children, among them a Guideline, two ImageViews, two TextViews, two MetisTextViews and a
 * MetisButton. Both inflate overloads inflate the layout and pass its root to bind. bind checks
 * each child by id in field order and either returns a complete binding or throws naming the first
 * missing id. Each id here is also checked for its class, so the same id bound as a different type
 * in another layout makes this bind fail with ClassCastException.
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
import androidx.constraintlayout.widget.Guideline;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;

import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisLoginViewHomeLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MetisTextView appVersion;

  /**
   * A Guideline is still a View in the tree, so bind requires it like any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconLogo;

  /**
   * Typed only as ImageView; bind checks that a child with login_radio exists, not how it is
   * drawn.
   */
  @NonNull
  public final ImageView loginRadio;

  @NonNull
  public final TextView pwdLoginBtn;

  @NonNull
  public final TextView studentLoginBtn;

  @NonNull
  public final MetisTextView tvAgreements;

  @NonNull
  public final MetisButton verifyLoginBtn;

  private MetisLoginViewHomeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MetisTextView appVersion, @NonNull Guideline guideline,
      @NonNull ImageView iconLogo, @NonNull ImageView loginRadio,
      @NonNull TextView pwdLoginBtn, @NonNull TextView studentLoginBtn,
      @NonNull MetisTextView tvAgreements, @NonNull MetisButton verifyLoginBtn) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.guideline = guideline;
    this.iconLogo = iconLogo;
    this.loginRadio = loginRadio;
    this.pwdLoginBtn = pwdLoginBtn;
    this.studentLoginBtn = studentLoginBtn;
    this.tvAgreements = tvAgreements;
    this.verifyLoginBtn = verifyLoginBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisLoginViewHomeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisLoginViewHomeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; parent only shapes its layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.metis_login_view_home_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisLoginViewHomeLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = R.id.app_version;
      MetisTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The result is cast to Guideline; a child with this id of any other class throws
      // ClassCastException.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon_logo;
      ImageView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.login_radio;
      ImageView loginRadio = ViewBindings.findChildViewById(rootView, id);
      if (loginRadio == null) {
        break missingId;
      }

      id = R.id.pwd_login_btn;
      TextView pwdLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginBtn == null) {
        break missingId;
      }

      id = R.id.student_login_btn;
      TextView studentLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (studentLoginBtn == null) {
        break missingId;
      }

      id = R.id.tv_agreements;
      MetisTextView tvAgreements = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreements == null) {
        break missingId;
      }

      id = R.id.verify_login_btn;
      // Here verify_login_btn must be a MetisButton, while the quick login layout binds the same
      // id as a plain TextView.
      MetisButton verifyLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyLoginBtn == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null; the root must still be a
      // ConstraintLayout or this cast throws.
      return new MetisLoginViewHomeLoginBinding((ConstraintLayout) rootView, appVersion, guideline,
          iconLogo, loginRadio, pwdLoginBtn, studentLoginBtn, tvAgreements, verifyLoginBtn);
    }
    // getResourceName turns the id from the failed lookup into the full package:id/entry name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
