/*
 * Binds the region selector view: three indicator views for province, city and district plus a
 * RecyclerView, all required. Callers get an instance from inflate, which inflates the layout then
 * delegates to bind, or from bind directly; bind returns a binding only when every child is
 * present and the root is a LinearLayout.
 */
package com.bramenia.android.metis.school.selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metis.school.selector.region.ui.RegionSelectorIndicatorView;

import unnamed.SchoolSelectorIds;
import unnamed.ViewIds8;
import unnamed.SchoolSelectorLayouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRegionSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegionSelectorIndicatorView city;

  @NonNull
  public final RegionSelectorIndicatorView district;

  @NonNull
  public final RegionSelectorIndicatorView province;

  @NonNull
  public final RecyclerView recyclerview;

  private ViewRegionSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RegionSelectorIndicatorView city, @NonNull RegionSelectorIndicatorView district,
      @NonNull RegionSelectorIndicatorView province, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.city = city;
    this.district = district;
    this.province = province;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params for the root
    // without attaching it; attaching, if asked, is done by the addView below.
    View root = inflater.inflate(SchoolSelectorLayouts.view_region_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegionSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The checks go city, district, province, then recyclerview; when several are missing only the
    // first in this order is reported.
    missingId: {
      id = SchoolSelectorIds.city;
      RegionSelectorIndicatorView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = SchoolSelectorIds.district;
      RegionSelectorIndicatorView district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = SchoolSelectorIds.province;
      RegionSelectorIndicatorView province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      // This id comes from a different resource class than the three indicator ids, but both feed
      // the same id variable.
      id = ViewIds8.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new ViewRegionSelectorBinding((LinearLayout) rootView, city, district, province,
          recyclerview);
    }
    // getResourceName resolves the id against the root's resources to build the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
