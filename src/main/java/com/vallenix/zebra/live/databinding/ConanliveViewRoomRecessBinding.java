/*
 * Binds the recess layout, whose RelativeLayout root holds a Button and a TextView. inflate builds
 * the view tree and passes it to bind, which looks both children up by ID. Before any instance is
 * created, bind throws with the resource name of the first missing ID.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveViewRoomRecessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button liveSkipRecess;

  @NonNull
  public final TextView liveText;

  private ConanliveViewRoomRecessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button liveSkipRecess, @NonNull TextView liveText) {
    this.rootView = rootView;
    this.liveSkipRecess = liveSkipRecess;
    this.liveText = liveText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewRoomRecessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so placing the root in a hierarchy is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewRoomRecessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and attaches manually afterwards, so the binding's
    // root is always the layout root.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_room_recess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewRoomRecessBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If live_skip_recess is missing, the block exits with id still set to it and live_text is
    // never looked up.
    missingId: {
      id = LiveViewIds.live_skip_recess;
      Button liveSkipRecess = (Button) ViewBindings.findChildViewById(rootView, id);
      if (liveSkipRecess == null) {
        break missingId;
      }

      id = LiveViewIds.live_text;
      TextView liveText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ConanliveViewRoomRecessBinding((RelativeLayout) rootView, liveSkipRecess,
          liveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
