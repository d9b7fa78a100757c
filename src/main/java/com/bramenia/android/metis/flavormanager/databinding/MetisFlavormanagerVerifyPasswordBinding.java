/*
 * Wraps a LinearLayout-rooted form holding a back image, a title, two RichInputCell fields
 * separated by divider views, and a confirm MetisButton, exposing each as a public final field.
 * The one-argument inflate passes a null parent and no attachment to the three-argument one, which
 * inflates the layout and then calls bind. bind checks eight child ids in a fixed order and builds
 * the holder only if every one resolves. Otherwise it throws, naming the first id that is missing.
 * Since the fields are final, a holder stays tied to the views of one inflation.
 */
package com.bramenia.android.metis.flavormanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.RichInputCell;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class MetisFlavormanagerVerifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final MetisButton confirm;

  @NonNull
  public final View passwordCellDivider;

  @NonNull
  public final RichInputCell passwordCellFirst;

  @NonNull
  public final RichInputCell passwordCellSecond;

  @NonNull
  public final View phoneCellDivider;

  @NonNull
  public final MetisTextView title;

  @NonNull
  public final LinearLayout topBar;

  private MetisFlavormanagerVerifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull MetisButton confirm,
      @NonNull View passwordCellDivider, @NonNull RichInputCell passwordCellFirst,
      @NonNull RichInputCell passwordCellSecond, @NonNull View phoneCellDivider,
      @NonNull MetisTextView title, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.confirm = confirm;
    this.passwordCellDivider = passwordCellDivider;
    this.passwordCellFirst = passwordCellFirst;
    this.passwordCellSecond = passwordCellSecond;
    this.phoneCellDivider = phoneCellDivider;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisFlavormanagerVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisFlavormanagerVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(LayoutIds.metis_flavormanager_verify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisFlavormanagerVerifyPasswordBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so the code after the labeled block can turn it into
    // a resource name. If passwordCellSecond is absent, id still equals
    // ViewIds3.password_cell_second, and the three later lookups are skipped.
    int id;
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

      id = ViewIds3.password_cell_divider;
      View passwordCellDivider = ViewBindings.findChildViewById(rootView, id);
      if (passwordCellDivider == null) {
        break missingId;
      }

      id = ViewIds3.password_cell_first;
      RichInputCell passwordCellFirst = ViewBindings.findChildViewById(rootView, id);
      if (passwordCellFirst == null) {
        break missingId;
      }

      id = ViewIds3.password_cell_second;
      RichInputCell passwordCellSecond = ViewBindings.findChildViewById(rootView, id);
      if (passwordCellSecond == null) {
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

      // Reached only when all eight lookups returned non-null; the cast then requires the root
      // itself to be a LinearLayout.
      return new MetisFlavormanagerVerifyPasswordBinding((LinearLayout) rootView, backBtn, confirm,
          passwordCellDivider, passwordCellFirst, passwordCellSecond, phoneCellDivider, title,
          topBar);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form of id, so
    // the message points at the layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
