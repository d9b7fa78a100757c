/*
 * Binds the switch-writing-type layout, whose LinearLayout root is also llSwitchWritingType, so
 * that field and getRoot return the same object. bind takes the root by cast and looks up only the
 * TextView by id. It throws with that id's resource name if the TextView is absent.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothLlSwitchWritingTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set from the cast at the start of bind.
   */
  @NonNull
  public final LinearLayout llSwitchWritingType;

  @NonNull
  public final TextView tvSwitchWritingType;

  private MetisThothLlSwitchWritingTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSwitchWritingType, @NonNull TextView tvSwitchWritingType) {
    this.rootView = rootView;
    this.llSwitchWritingType = llSwitchWritingType;
    this.tvSwitchWritingType = tvSwitchWritingType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothLlSwitchWritingTypeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothLlSwitchWritingTypeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.metis_thoth_ll_switch_writing_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothLlSwitchWritingTypeLayoutBinding bind(@NonNull View rootView) {
    // The root is taken by cast, not lookup, because findChildViewById searches only below the
    // root and would not find the root's own id.
    LinearLayout llSwitchWritingType = (LinearLayout) rootView;

    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = ViewIds4.tv_switch_writing_type;
      // Only tv_switch_writing_type is looked up, so it is the only id the error below can name.
      TextView tvSwitchWritingType = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchWritingType == null) {
        break missingId;
      }

      // This cast repeats the one above and yields the same LinearLayout.
      return new MetisThothLlSwitchWritingTypeLayoutBinding((LinearLayout) rootView,
          llSwitchWritingType, tvSwitchWritingType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
