/*
 * Inflates the floating panel layout and binds it. bind looks up the three TextViews by id under
 * the root and keeps them with the root, cast to FloatingMagnetView. If any view is absent, the id
 * last tried is turned into its resource name for the NullPointerException message.
 */
package com.bramenia.android.apm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.imuxuan.floatingview.FloatingMagnetView;

import unnamed.R;

/**
 * A view binding for the layout yfd_apm_floating_view: the floating performance panel and its
 * fps, cpu and memory labels.
 */
public final class YfdApmFloatingViewBinding implements ViewBinding {
  @NonNull
  private final FloatingMagnetView rootView;

  @NonNull
  public final TextView cpuTextView;

  @NonNull
  public final TextView fpsTextView;

  @NonNull
  public final TextView memTextView;

  private YfdApmFloatingViewBinding(@NonNull FloatingMagnetView rootView,
      @NonNull TextView cpuTextView, @NonNull TextView fpsTextView, @NonNull TextView memTextView) {
    this.rootView = rootView;
    this.cpuTextView = cpuTextView;
    this.fpsTextView = fpsTextView;
    this.memTextView = memTextView;
  }

  @Override
  @NonNull
  public FloatingMagnetView getRoot() {
    return rootView;
  }

  @NonNull
  public static YfdApmFloatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YfdApmFloatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and then added by hand, so bind always
    // receives the inflated layout, never the parent. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.yfd_apm_floating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YfdApmFloatingViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the missing view.
    missingId: {
      id = R.id.cpu_text_view;
      TextView cpuTextView = ViewBindings.findChildViewById(rootView, id);
      if (cpuTextView == null) {
        break missingId;
      }

      id = R.id.fps_text_view;
      TextView fpsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fpsTextView == null) {
        break missingId;
      }

      id = R.id.mem_text_view;
      TextView memTextView = ViewBindings.findChildViewById(rootView, id);
      if (memTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FloatingMagnetView.
      return new YfdApmFloatingViewBinding((FloatingMagnetView) rootView, cpuTextView, fpsTextView,
          memTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
