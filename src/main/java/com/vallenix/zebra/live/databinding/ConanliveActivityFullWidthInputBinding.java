/*
 * Binds the full-width input layout: inflate loads
 * ConanLiveResourceIds.conanlive_activity_full_width_input and passes its root to bind. bind needs
 * two child views, live_blank and live_input_block, and uses the RelativeLayout root itself as
 * liveChatContainer.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ConanLiveResourceIds;
import unnamed.LiveViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveActivityFullWidthInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View liveBlank;

  /**
   * Same object as the view returned by getRoot, because bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout liveChatContainer;

  @NonNull
  public final LinearLayout liveInputBlock;

  private ConanliveActivityFullWidthInputBinding(@NonNull RelativeLayout rootView,
      @NonNull View liveBlank, @NonNull RelativeLayout liveChatContainer,
      @NonNull LinearLayout liveInputBlock) {
    this.rootView = rootView;
    this.liveBlank = liveBlank;
    this.liveChatContainer = liveChatContainer;
    this.liveInputBlock = liveInputBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveActivityFullWidthInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveActivityFullWidthInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root, which bind then
    // casts to RelativeLayout.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_activity_full_width_input, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveActivityFullWidthInputBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = LiveViewIds.live_blank;
      View liveBlank = ViewBindings.findChildViewById(rootView, id);
      if (liveBlank == null) {
        break missingId;
      }

      // No lookup for the chat container: the root is used directly, so id is not updated, and a
      // root of the wrong type fails here with a ClassCastException rather than the missing-view
      // error.
      RelativeLayout liveChatContainer = (RelativeLayout) rootView;

      id = LiveViewIds.live_input_block;
      LinearLayout liveInputBlock = ViewBindings.findChildViewById(rootView, id);
      if (liveInputBlock == null) {
        break missingId;
      }

      return new ConanliveActivityFullWidthInputBinding((RelativeLayout) rootView, liveBlank,
          liveChatContainer, liveInputBlock);
    }
    // Only live_blank or live_input_block can be reported, since those are the only ids looked up;
    // getResourceName throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
