/*
 * Gives typed access to a loading/retry state layout made of a text label, a progress bar and a
 * retry text. Inflating goes through bind, which checks all three children before it builds a
 * binding, so every public field refers to a real child. The layout's root must be a LinearLayout.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveViewKeynoteStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingText;

  /**
   * Holds the child found under progress_bar; it is never null once bind has returned.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView retryBtn;

  private ConanliveViewKeynoteStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingText, @NonNull ProgressBar progressBar, @NonNull TextView retryBtn) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewKeynoteStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to derive layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewKeynoteStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root itself, which bind
    // needs.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_keynote_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewKeynoteStateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The order of these lookups sets which ID is reported when several children are missing.
      id = LiveViewIds.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = LiveViewIds.progress_bar;
      // The generic result is cast to the local's type, so a view of another type under this ID
      // throws ClassCastException here, not null.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = LiveViewIds.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // The root cast is done only after all three children are found.
      return new ConanliveViewKeynoteStateBinding((LinearLayout) rootView, loadingText,
          progressBar, retryBtn);
    }
    // For example, if loading_text is found but progress_bar is not, id holds progress_bar here
    // and retry_btn is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
