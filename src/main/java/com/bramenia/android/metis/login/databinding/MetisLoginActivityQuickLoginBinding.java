/*
 * Binds the five required children of the metis_login_activity_quick_login layout to typed fields
 * under a ConstraintLayout root. inflate builds the tree and hands its root to bind, which checks
 * each child by id and either returns a complete binding or throws naming the first missing id.
 * Nothing is looked up again after construction, so the fields stay tied to the views found at
 * bind time.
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

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisLoginActivityQuickLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MetisTextView appVersion;

  @NonNull
  public final ImageView iconLogo;

  @NonNull
  public final TextView pwdLoginBtn;

  @NonNull
  public final TextView studentLoginBtn;

  @NonNull
  public final TextView verifyLoginBtn;

  private MetisLoginActivityQuickLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MetisTextView appVersion, @NonNull ImageView iconLogo,
      @NonNull TextView pwdLoginBtn, @NonNull TextView studentLoginBtn,
      @NonNull TextView verifyLoginBtn) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.iconLogo = iconLogo;
    this.pwdLoginBtn = pwdLoginBtn;
    this.studentLoginBtn = studentLoginBtn;
    this.verifyLoginBtn = verifyLoginBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisLoginActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisLoginActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives the layout's own root view, whatever parent
    // is; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.metis_login_activity_quick_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisLoginActivityQuickLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = R.id.app_version;
      // A child found with this id but of a class other than MetisTextView fails here with
      // ClassCastException instead of the missing-view message.
      MetisTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.icon_logo;
      ImageView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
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

      id = R.id.verify_login_btn;
      TextView verifyLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyLoginBtn == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root throws ClassCastException at
      // this cast.
      return new MetisLoginActivityQuickLoginBinding((ConstraintLayout) rootView, appVersion,
          iconLogo, pwdLoginBtn, studentLoginBtn, verifyLoginBtn);
    }
    // Resolves the id kept from the failed lookup to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
