/*
 * Binds the layout LayoutRes.metis_thoth_dialog_compostion_outline, whose tree holds plain views
 * and two containers that are bound through their own binding classes. bind finds each required
 * child by id in a fixed order. For the two containers it finds the container view, then calls
 * MetisThothViewCompositionOutlineImageInputBinding.bind or
 * MetisThothViewCompositionOutlineTextInputBinding.bind on it and stores that nested binding
 * instead of the view. The constructor is private, so inflate and bind are the only ways to get an
 * instance.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothDialogCompostionOutlineBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MetisButton btnConfirm;

  /**
   * Nested binding built from the view found at image_input_container, rather than the view
   * itself; its fields come from that class's bind.
   */
  @NonNull
  public final MetisThothViewCompositionOutlineImageInputBinding imageInputContainer;

  @NonNull
  public final MetisThothViewCompositionOutlineTextInputBinding textInputContainer;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisThothDialogCompostionOutlineBinding(@NonNull RoundCornerConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull MetisButton btnConfirm,
      @NonNull MetisThothViewCompositionOutlineImageInputBinding imageInputContainer,
      @NonNull MetisThothViewCompositionOutlineTextInputBinding textInputContainer,
      @NonNull TextView tvSubTitle, @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.imageInputContainer = imageInputContainer;
    this.textInputContainer = textInputContainer;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothDialogCompostionOutlineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothDialogCompostionOutlineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that container while
    // still returning the root; addView attaches it only on request and needs parent non-null
    // then.
    View root = inflater.inflate(LayoutRes.metis_thoth_dialog_compostion_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothDialogCompostionOutlineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Six ids are checked in order btn_close, btn_confirm, image_input_container,
    // text_input_container, tv_sub_title, tv_title; a break leaves id on the first one whose view
    // is missing, which is the name reported below.
    missingId: {
      id = ViewIds4.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds4.btn_confirm;
      MetisButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds4.image_input_container;
      View imageInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageInputContainer == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, before text_input_container and
      // the title views are looked up.
      MetisThothViewCompositionOutlineImageInputBinding binding_imageInputContainer = MetisThothViewCompositionOutlineImageInputBinding.bind(imageInputContainer);

      id = ViewIds4.text_input_container;
      View textInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (textInputContainer == null) {
        break missingId;
      }
      MetisThothViewCompositionOutlineTextInputBinding binding_textInputContainer = MetisThothViewCompositionOutlineTextInputBinding.bind(textInputContainer);

      id = ViewIds4.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only the nested bindings, not the container views, are stored; the root is cast to
      // RoundCornerConstraintLayout last, so a missing child is reported ahead of a wrong root
      // type.
      return new MetisThothDialogCompostionOutlineBinding((RoundCornerConstraintLayout) rootView,
          btnClose, btnConfirm, binding_imageInputContainer, binding_textInputContainer,
          tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
