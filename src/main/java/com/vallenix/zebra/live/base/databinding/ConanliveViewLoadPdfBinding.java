/*
 * Holds typed references to the progress bar and message text of the conanlive_view_load_pdf
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind, which can also wrap an
 * already inflated view. It looks children up by id in order and throws naming the first one
 * missing, so a returned binding never has a null field.
 */
package com.vallenix.zebra.live.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveViewLoadPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar liveProgressBar;

  @NonNull
  public final TextView liveTvDialogMsg;

  private ConanliveViewLoadPdfBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar liveProgressBar, @NonNull TextView liveTvDialogMsg) {
    this.rootView = rootView;
    this.liveProgressBar = liveProgressBar;
    this.liveTvDialogMsg = liveTvDialogMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewLoadPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewLoadPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching waits for the flag so that bind sees
    // the inflated root.
    View root = inflater.inflate(R.layout.conanlive_view_load_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewLoadPdfBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Checked first, so if both children are missing the error names live_progress_bar.
      id = R.id.live_progress_bar;
      ProgressBar liveProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (liveProgressBar == null) {
        break missingId;
      }

      id = R.id.live_tv_dialog_msg;
      TextView liveTvDialogMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveTvDialogMsg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ConanliveViewLoadPdfBinding((LinearLayout) rootView, liveProgressBar, liveTvDialogMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
