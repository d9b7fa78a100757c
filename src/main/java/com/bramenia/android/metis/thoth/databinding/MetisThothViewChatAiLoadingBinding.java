/*
 * Binds an inflated layout rooted at a RoundCornerConstraintLayout to typed references for a
 * SafeLottieAnimationView and two MetisTextViews beneath it. The inflate overloads build the tree
 * unattached, optionally attach it, and always finish in bind. bind resolves iv_loading,
 * tv_wait_tip and tv_wait_tip_hide in that order; all three are required, and the first one that
 * is absent produces a NullPointerException carrying its resource name. The fields are final and
 * set only by the private constructor, so a binding can be obtained only through bind.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;
import com.bramenia.android.metis.util.ui.view.SafeLottieAnimationView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewChatAiLoadingBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final SafeLottieAnimationView ivLoading;

  @NonNull
  public final MetisTextView tvWaitTip;

  @NonNull
  public final MetisTextView tvWaitTipHide;

  private MetisThothViewChatAiLoadingBinding(@NonNull RoundCornerConstraintLayout rootView,
      @NonNull SafeLottieAnimationView ivLoading, @NonNull MetisTextView tvWaitTip,
      @NonNull MetisTextView tvWaitTipHide) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvWaitTip = tvWaitTip;
    this.tvWaitTipHide = tvWaitTipHide;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewChatAiLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewChatAiLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_chat_ai_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewChatAiLoadingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; a break leaves it at the missing child, so a layout lacking
    // only tv_wait_tip_hide passes the first two checks and then reports tv_wait_tip_hide.
    int id;
    missingId: {
      id = ViewIds4.iv_loading;
      SafeLottieAnimationView ivLoading = (SafeLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = ViewIds4.tv_wait_tip;
      MetisTextView tvWaitTip = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTip == null) {
        break missingId;
      }

      id = ViewIds4.tv_wait_tip_hide;
      MetisTextView tvWaitTipHide = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTipHide == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundCornerConstraintLayout; reached only
      // when all three lookups succeed.
      return new MetisThothViewChatAiLoadingBinding((RoundCornerConstraintLayout) rootView, ivLoading,
          tvWaitTip, tvWaitTipHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
