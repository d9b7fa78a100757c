/*
 * Binds an inflated layout rooted at a ConstraintLayout to typed references for five required
 * children, one of which is an included layout wrapped in its own
 * MetisThothViewChatItemCoverBinding. inflate creates the tree unattached, optionally adds it to
 * parent, and calls bind. bind looks up chat_background, chat_content, complex_layout, iv_tip and
 * layout_cover in that order; the first absent id ends the labelled block and is reported in a
 * NullPointerException. The nested cover binding is built only after all five lookups succeed, so
 * any failure inside that nested bind comes after the checks here.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.thoth.view.ChatComplexLayout;
import com.bramenia.android.metis.util.ui.view.RoundCornerLinearLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewChatComplexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View because its lookup result is stored without a cast, so any view type under
   * chat_background is accepted.
   */
  @NonNull
  public final View chatBackground;

  @NonNull
  public final RoundCornerLinearLayout chatContent;

  @NonNull
  public final ChatComplexLayout complexLayout;

  @NonNull
  public final ImageView ivTip;

  /**
   * Holds the binding for the included cover layout rather than a view; the cover's views are
   * reached through this object.
   */
  @NonNull
  public final MetisThothViewChatItemCoverBinding layoutCover;

  private MetisThothViewChatComplexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chatBackground, @NonNull RoundCornerLinearLayout chatContent,
      @NonNull ChatComplexLayout complexLayout, @NonNull ImageView ivTip,
      @NonNull MetisThothViewChatItemCoverBinding layoutCover) {
    this.rootView = rootView;
    this.chatBackground = chatBackground;
    this.chatContent = chatContent;
    this.complexLayout = complexLayout;
    this.ivTip = ivTip;
    this.layoutCover = layoutCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewChatComplexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewChatComplexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_chat_complex_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewChatComplexItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds4.chat_background;
      View chatBackground = ViewBindings.findChildViewById(rootView, id);
      if (chatBackground == null) {
        break missingId;
      }

      id = ViewIds4.chat_content;
      RoundCornerLinearLayout chatContent = (RoundCornerLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatContent == null) {
        break missingId;
      }

      id = ViewIds4.complex_layout;
      ChatComplexLayout complexLayout = (ChatComplexLayout) ViewBindings.findChildViewById(rootView, id);
      if (complexLayout == null) {
        break missingId;
      }

      id = ViewIds4.iv_tip;
      ImageView ivTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = ViewIds4.layout_cover;
      // Only the included layout's root is located here; it is then passed to the cover binding's
      // bind rather than stored directly.
      View layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }
      MetisThothViewChatItemCoverBinding binding_layoutCover = MetisThothViewChatItemCoverBinding.bind(layoutCover);

      return new MetisThothViewChatComplexItemBinding((ConstraintLayout) rootView, chatBackground,
          chatContent, complexLayout, ivTip, binding_layoutCover);
    }
    // id names whichever of the five lookups returned null; for example, if only iv_tip is absent,
    // the first three pass and iv_tip is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
