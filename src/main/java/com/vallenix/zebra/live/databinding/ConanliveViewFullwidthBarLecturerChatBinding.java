/*
 * Keeps a direct reference to the EditText live_input of the
 * conanlive_view_fullwidth_bar_lecturer_chat layout, whose root is a RoundCornerConstraintLayout.
 * The layout is inflated detached and added to a parent only when asked. bind then either finds
 * live_input or throws a NullPointerException naming it.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.ConanLiveResourceIds;
import unnamed.LiveViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveViewFullwidthBarLecturerChatBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final EditText liveInput;

  private ConanliveViewFullwidthBarLecturerChatBinding(
      @NonNull RoundCornerConstraintLayout rootView, @NonNull EditText liveInput) {
    this.rootView = rootView;
    this.liveInput = liveInput;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewFullwidthBarLecturerChatBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewFullwidthBarLecturerChatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the addView below is the only attach step. With attachToParent
    // true, a null parent makes that call throw a NullPointerException.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_fullwidth_bar_lecturer_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewFullwidthBarLecturerChatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = LiveViewIds.live_input;
      EditText liveInput = ViewBindings.findChildViewById(rootView, id);
      if (liveInput == null) {
        break missingId;
      }

      // The cast ties bind to a RoundCornerConstraintLayout root; any other root type throws a
      // ClassCastException, even when live_input exists.
      return new ConanliveViewFullwidthBarLecturerChatBinding((RoundCornerConstraintLayout) rootView,
          liveInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
