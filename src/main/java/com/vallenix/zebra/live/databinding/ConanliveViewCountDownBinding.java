/*
 * Keeps direct references to the six views of the conanlive_view_count_down layout, whose root is
 * a RoundCornerConstraintLayout. Both inflate overloads inflate the layout without attaching it,
 * add it to a parent only if asked, and pass the new root to bind. bind finds each child by id and
 * fails with a NullPointerException naming the first one missing.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.ConanLiveResourceIds;
import unnamed.LiveViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveViewCountDownBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView minuteDes;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView secondDes;

  @NonNull
  public final TextView title;

  private ConanliveViewCountDownBinding(@NonNull RoundCornerConstraintLayout rootView,
      @NonNull ImageView dot, @NonNull TextView minute, @NonNull TextView minuteDes,
      @NonNull TextView second, @NonNull TextView secondDes, @NonNull TextView title) {
    this.rootView = rootView;
    this.dot = dot;
    this.minute = minute;
    this.minuteDes = minuteDes;
    this.second = second;
    this.secondDes = secondDes;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root have no container to build
    // LayoutParams from, and the caller must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only to build the root's LayoutParams.
    // Attaching is done by addView below, which throws a NullPointerException when attachToParent
    // is true and parent is null.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewCountDownBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id tracks the view being looked up, so a break reaches the error path with the first missing
    // id in this order: dot, minute, minute_des, second, second_des, title.
    missingId: {
      id = LiveViewIds.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = LiveViewIds.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = LiveViewIds.minute_des;
      TextView minuteDes = ViewBindings.findChildViewById(rootView, id);
      if (minuteDes == null) {
        break missingId;
      }

      id = LiveViewIds.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = LiveViewIds.second_des;
      TextView secondDes = ViewBindings.findChildViewById(rootView, id);
      if (secondDes == null) {
        break missingId;
      }

      id = LiveViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RoundCornerConstraintLayout; any other view type
      // fails here with a ClassCastException, even after all six children were found.
      return new ConanliveViewCountDownBinding((RoundCornerConstraintLayout) rootView, dot, minute,
          minuteDes, second, secondDes, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
