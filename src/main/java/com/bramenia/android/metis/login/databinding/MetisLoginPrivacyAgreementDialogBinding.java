/*
 * Binds the metis_login_privacy_agreement_dialog layout, whose root is a
 * RoundCornerConstraintLayout holding a close image, two MetisTextViews and a MetisButton. inflate
 * builds the tree and passes its root to bind, which checks the four children by id and builds the
 * binding only when all are present. Callers then use the public fields to reach these views.
 */
package com.bramenia.android.metis.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisLoginPrivacyAgreementDialogBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MetisTextView privacyAgreementTv;

  @NonNull
  public final MetisTextView titleTv;

  /**
   * The verify_login_btn id is a TextView in the quick login binding but a MetisButton here; each
   * binding casts to its own declared type.
   */
  @NonNull
  public final MetisButton verifyLoginBtn;

  private MetisLoginPrivacyAgreementDialogBinding(
      @NonNull RoundCornerConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull MetisTextView privacyAgreementTv, @NonNull MetisTextView titleTv,
      @NonNull MetisButton verifyLoginBtn) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.privacyAgreementTv = privacyAgreementTv;
    this.titleTv = titleTv;
    this.verifyLoginBtn = verifyLoginBtn;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisLoginPrivacyAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisLoginPrivacyAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; the root is added by hand below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.metis_login_privacy_agreement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisLoginPrivacyAgreementDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_tv;
      MetisTextView privacyAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MetisTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.verify_login_btn;
      // A verify_login_btn child that is not a MetisButton fails here with ClassCastException.
      MetisButton verifyLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyLoginBtn == null) {
        break missingId;
      }

      // All four children exist; the root must still be a RoundCornerConstraintLayout or this cast
      // throws.
      return new MetisLoginPrivacyAgreementDialogBinding((RoundCornerConstraintLayout) rootView,
          closeIv, privacyAgreementTv, titleTv, verifyLoginBtn);
    }
    // Builds the message from the resource name of the id that failed, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
