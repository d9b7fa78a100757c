/*
 * Wraps one inflated layout and exposes typed references to two of its child views, referContent
 * and tvReferContent. inflate builds the view tree from LayoutRes and passes the root to bind.
 * bind looks up both ids in order and fails on the first one that is missing. bind can also be
 * called on a root that was inflated elsewhere.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerLinearLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewChatTextReferItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerLinearLayout referContent;

  @NonNull
  public final MetisTextView tvReferContent;

  private MetisThothViewChatTextReferItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerLinearLayout referContent, @NonNull MetisTextView tvReferContent) {
    this.rootView = rootView;
    this.referContent = referContent;
    this.tvReferContent = tvReferContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewChatTextReferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewChatTextReferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; adding the
    // root is left to the attachToParent check, which then needs a non-null parent.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_chat_text_refer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewChatTextReferItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id; if refer_content is
    // missing, tv_refer_content is never searched for.
    missingId: {
      id = ViewIds4.refer_content;
      RoundCornerLinearLayout referContent = (RoundCornerLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (referContent == null) {
        break missingId;
      }

      id = ViewIds4.tv_refer_content;
      MetisTextView tvReferContent = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MetisThothViewChatTextReferItemBinding((ConstraintLayout) rootView, referContent,
          tvReferContent);
    }
    // The message is built from whichever of the two ids was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
