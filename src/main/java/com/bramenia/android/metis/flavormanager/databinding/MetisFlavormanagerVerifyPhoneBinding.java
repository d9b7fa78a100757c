/*
 * Holds typed references to a LinearLayout-rooted form with a back image, a title, a phone input
 * cell, a code input cell inside its own container, a FetchCaptchaView, divider views and a
 * confirm MetisButton. Both inflate overloads end in bind, which finds ten children by id in a
 * fixed order and builds the holder only if all of them are present. A missing child stops the
 * search and raises NullPointerException carrying that child's resource name. A child with the
 * right id but another type fails with ClassCastException at its assignment.
 */
package com.bramenia.android.metis.flavormanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.login.view.FetchCaptchaView;
import com.bramenia.android.metis.ui.RichInputCell;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class MetisFlavormanagerVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final MetisButton confirm;

  @NonNull
  public final FetchCaptchaView fetchCaptchaBtn;

  @NonNull
  public final View passwordCellDivider;

  @NonNull
  public final RichInputCell phoneCell;

  @NonNull
  public final View phoneCellDivider;

  @NonNull
  public final MetisTextView title;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final RichInputCell vericodeCell;

  @NonNull
  public final LinearLayout vericodeCellContainer;

  private MetisFlavormanagerVerifyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull MetisButton confirm,
      @NonNull FetchCaptchaView fetchCaptchaBtn, @NonNull View passwordCellDivider,
      @NonNull RichInputCell phoneCell, @NonNull View phoneCellDivider,
      @NonNull MetisTextView title, @NonNull LinearLayout topBar,
      @NonNull RichInputCell vericodeCell, @NonNull LinearLayout vericodeCellContainer) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.confirm = confirm;
    this.fetchCaptchaBtn = fetchCaptchaBtn;
    this.passwordCellDivider = passwordCellDivider;
    this.phoneCell = phoneCell;
    this.phoneCellDivider = phoneCellDivider;
    this.title = title;
    this.topBar = topBar;
    this.vericodeCell = vericodeCell;
    this.vericodeCellContainer = vericodeCellContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisFlavormanagerVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisFlavormanagerVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attachment, if requested, happens through addView
    // afterwards, so bind sees the same complete tree either way. A null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(LayoutIds.metis_flavormanager_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisFlavormanagerVerifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Every failing lookup breaks out with id still set to the view just searched, so the first
    // missing id is reported, not the last. For example, if vericode_cell is absent, the lookups
    // from back_btn through top_bar have already succeeded, and vericode_cell_container is never
    // searched.
    missingId: {
      id = ViewIds3.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = ViewIds3.confirm;
      MetisButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = ViewIds3.fetch_captcha_btn;
      FetchCaptchaView fetchCaptchaBtn = ViewBindings.findChildViewById(rootView, id);
      if (fetchCaptchaBtn == null) {
        break missingId;
      }

      id = ViewIds3.password_cell_divider;
      View passwordCellDivider = ViewBindings.findChildViewById(rootView, id);
      if (passwordCellDivider == null) {
        break missingId;
      }

      id = ViewIds3.phone_cell;
      RichInputCell phoneCell = ViewBindings.findChildViewById(rootView, id);
      if (phoneCell == null) {
        break missingId;
      }

      id = ViewIds3.phone_cell_divider;
      View phoneCellDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneCellDivider == null) {
        break missingId;
      }

      id = ViewIds3.title;
      MetisTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds3.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = ViewIds3.vericode_cell;
      RichInputCell vericodeCell = ViewBindings.findChildViewById(rootView, id);
      if (vericodeCell == null) {
        break missingId;
      }

      id = ViewIds3.vericode_cell_container;
      LinearLayout vericodeCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (vericodeCellContainer == null) {
        break missingId;
      }

      // All ten references are non-null here, matching the @NonNull fields; the root cast still
      // requires a LinearLayout.
      return new MetisFlavormanagerVerifyPhoneBinding((LinearLayout) rootView, backBtn, confirm,
          fetchCaptchaBtn, passwordCellDivider, phoneCell, phoneCellDivider, title, topBar,
          vericodeCell, vericodeCellContainer);
    }
    // Only a break reaches this point, so id names a view that was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
