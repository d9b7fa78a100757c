/*
 * Keeps a direct reference to the single EditText, live_input, of the
 * conanlive_view_fullwidth_bar_chat layout, whose root is a FrameLayout. The inflate overloads
 * inflate the layout detached, add it to a parent only on request, and pass the root to bind. bind
 * fails with a NullPointerException naming live_input if that view is absent.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ConanLiveResourceIds;
import unnamed.LiveViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveViewFullwidthBarChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText liveInput;

  private ConanliveViewFullwidthBarChatBinding(@NonNull FrameLayout rootView,
      @NonNull EditText liveInput) {
    this.rootView = rootView;
    this.liveInput = liveInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewFullwidthBarChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewFullwidthBarChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching happens through addView, which throws a
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_fullwidth_bar_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewFullwidthBarChatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = LiveViewIds.live_input;
      EditText liveInput = ViewBindings.findChildViewById(rootView, id);
      if (liveInput == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException when rootView is not a FrameLayout, even though
      // live_input was found.
      return new ConanliveViewFullwidthBarChatBinding((FrameLayout) rootView, liveInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
