/*
 * Binds a RelativeLayout-rooted layout whose only required child is an ImageView, exposed as
 * content. inflate delegates to bind, which throws NullPointerException with the resource name if
 * that child is absent.
 */
package com.bramenia.android.metis.flavormanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class ViewListTailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView content;

  private ViewListTailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards only when requested; attachToParent
    // true with a null parent throws in addView.
    View root = inflater.inflate(LayoutIds.view_list_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListTailBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so any failure here always reports ViewIds3.content.
    missingId: {
      id = ViewIds3.content;
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Unlike the LinearLayout roots of the other bindings, this root must be a RelativeLayout;
      // any other type throws ClassCastException here.
      return new ViewListTailBinding((RelativeLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
