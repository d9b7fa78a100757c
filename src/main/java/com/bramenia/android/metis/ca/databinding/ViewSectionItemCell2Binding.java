/*
 * Binds a section item cell layout whose shadowed constraint-layout root is exposed twice, as the
 * root and as the cell field, alongside an icon image and title and subtitle text views. Inflation
 * goes through bind, which resolves the three children by id in icon, sub_title, title order and
 * only then constructs the binding. The first missing child ends the lookup with a
 * NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LayoutIds3;

public final class ViewSectionItemCell2Binding implements ViewBinding {
  @NonNull
  private final ShadowConstraintLayout rootView;

  @NonNull
  public final ShadowConstraintLayout cell;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ViewSectionItemCell2Binding(@NonNull ShadowConstraintLayout rootView,
      @NonNull ShadowConstraintLayout cell, @NonNull ImageView icon,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cell = cell;
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionItemCell2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionItemCell2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it by addView below when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds3.view_section_item_cell2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionItemCell2Binding bind(@NonNull View rootView) {
    // The cast of rootView happens before any lookup, so a root of another type fails with
    // ClassCastException even if all children are present. id is set only for the three child
    // lookups, never for the cell.
    int id;
    missingId: {
      // The root view itself doubles as the cell.
      ShadowConstraintLayout cell = (ShadowConstraintLayout) rootView;

      id = ViewIds6.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds6.sub_title;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = ViewIds6.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // cell and the root argument are the same object, so getRoot() and cell return the same
      // view.
      return new ViewSectionItemCell2Binding((ShadowConstraintLayout) rootView, cell, icon,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
