/*
 * Binds the my-child item layout: a ShadowConstraintLayout root holding two ImageView fields
 * (more, tagStatus) and three TextView fields (name, tvClass, tvSchool). inflate builds
 * item_view_my_child without attaching it, adds it to the parent if asked, and hands it to bind.
 * bind resolves the five ids in the order the fields are declared and throws on the first one
 * missing, naming it.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout;

import unnamed.ViewIds6;
import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemViewMyChildBinding implements ViewBinding {
  /**
   * Set from the rootView cast in bind, and returned by getRoot typed as ShadowConstraintLayout.
   */
  @NonNull
  private final ShadowConstraintLayout rootView;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView tagStatus;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvSchool;

  private ItemViewMyChildBinding(@NonNull ShadowConstraintLayout rootView, @NonNull ImageView more,
      @NonNull TextView name, @NonNull ImageView tagStatus, @NonNull TextView tvClass,
      @NonNull TextView tvSchool) {
    this.rootView = rootView;
    this.more = more;
    this.name = name;
    this.tagStatus = tagStatus;
    this.tvClass = tvClass;
    this.tvSchool = tvSchool;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout parameters; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(LayoutIds3.item_view_my_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMyChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ViewIds6.more;
      // Searches below rootView; if the view under the more id is not an ImageView, the cast
      // throws a ClassCastException instead of the missing-view exception.
      ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = ViewIds6.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds6.tag_status;
      ImageView tagStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tagStatus == null) {
        break missingId;
      }

      id = ViewIds6.tv_class;
      TextView tvClass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = ViewIds6.tv_school;
      TextView tvSchool = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast then fails for a root that is
      // not a ShadowConstraintLayout.
      return new ItemViewMyChildBinding((ShadowConstraintLayout) rootView, more, name, tagStatus,
          tvClass, tvSchool);
    }
    // Example: with tag_status missing, id still equals tag_status when the block is left, so the
    // message names tag_status, such as package:id/tag_status, even if tv_class or tv_school is
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
