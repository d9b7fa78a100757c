/*
 * ViewBinding for the role-name verification dialog. It exposes the title, name, edit field, left
 * and right buttons and their containers, over a FrameLayout root. Both inflate overloads inflate
 * the layout unattached, optionally add it to the parent, then call bind. bind looks up the
 * required children in a fixed order and stops at the first missing one. It then reports that
 * view's resource name in a NullPointerException.
 */
package com.bramenia.android.metis.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;

import unnamed.MetisLoginIds;
import unnamed.ViewIds4;
import unnamed.ViewIds6;
import unnamed.MetisLoginLayouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLoginRoleNameVerifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final MetisButton tvLeftBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MetisButton tvRightBtn;

  @NonNull
  public final MetisTextView tvTitle;

  /**
   * flRoot and rootView are passed the same object by bind.
   */
  private DialogLoginRoleNameVerifyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayout contentContainer,
      @NonNull EditText editText, @NonNull FrameLayout flRoot,
      @NonNull LinearLayout llBottomContainer, @NonNull MetisButton tvLeftBtn,
      @NonNull TextView tvName, @NonNull MetisButton tvRightBtn, @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.contentContainer = contentContainer;
    this.editText = editText;
    this.flRoot = flRoot;
    this.llBottomContainer = llBottomContainer;
    this.tvLeftBtn = tvLeftBtn;
    this.tvName = tvName;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginRoleNameVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginRoleNameVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the dialog's own root comes back; attaching with a null parent fails
    // at addView.
    View root = inflater.inflate(MetisLoginLayouts.dialog_login_role_name_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginRoleNameVerifyBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id to report it.
    int id;
    // Order of checks: cl_root, content_container, edit_text, ll_bottom_container, tv_left_btn,
    // tv_name, tv_right_btn, tv_title. Only the first missing view is reported.
    missingId: {
      id = MetisLoginIds.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = ViewIds4.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds6.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Not looked up by id: flRoot is the root itself, so it has no missing-view check and the
      // next lookup's id overwrites none that matters.
      FrameLayout flRoot = (FrameLayout) rootView;

      // The cast above already requires a FrameLayout root, throwing ClassCastException otherwise,
      // before any further lookups.
      id = ViewIds6.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      // Both buttons are expected to be MetisButton; a different view type under these ids fails
      // with ClassCastException rather than the missing-view error.
      id = MetisLoginIds.tv_left_btn;
      MetisButton tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = ViewIds4.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = MetisLoginIds.tv_right_btn;
      MetisButton tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      // Typed as MetisTextView, so the layout must declare that class for tv_title.
      MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here; it is the same FrameLayout already stored in flRoot.
      return new DialogLoginRoleNameVerifyBinding((FrameLayout) rootView, clRoot, contentContainer,
          editText, flRoot, llBottomContainer, tvLeftBtn, tvName, tvRightBtn, tvTitle);
    }
    // id holds the last id set before the break, which is the missing view's id; a missing root
    // child can never be reported as fl_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
