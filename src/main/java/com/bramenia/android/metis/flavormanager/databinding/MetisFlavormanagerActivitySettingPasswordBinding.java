/*
 * Gives typed access to a LinearLayout-rooted screen made of a status-bar placeholder view and a
 * ViewPager2. inflate wraps LayoutInflater and delegates to bind, so both entry points share the
 * same checks. bind requires both children and throws NullPointerException naming the first one it
 * could not find. The resulting object only holds final references and adds no behavior beyond
 * getRoot.
 */
package com.bramenia.android.metis.flavormanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class MetisFlavormanagerActivitySettingPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final ViewPager2 viewPager;

  private MetisFlavormanagerActivitySettingPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull View statusBarReplacer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.statusBarReplacer = statusBarReplacer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisFlavormanagerActivitySettingPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisFlavormanagerActivitySettingPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the new tree detached until the explicit addView, so
    // the same bind path serves attached and detached use. attachToParent true with a null parent
    // fails in addView.
    View root = inflater.inflate(LayoutIds.metis_flavormanager_activity_setting_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisFlavormanagerActivitySettingPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, leaving id set to that view's id for
    // the message below. If the status-bar placeholder is missing, view_pager is never searched.
    missingId: {
      id = ViewIds3.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds3.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MetisFlavormanagerActivitySettingPasswordBinding((LinearLayout) rootView,
          statusBarReplacer, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
