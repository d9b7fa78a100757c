/*
 * Binds the view_upgrade_list_item layout, whose root is a single TextView that also serves as
 * textUpgradeDesc; inflate creates it and calls bind, or bind wraps a view inflated elsewhere.
 */
package com.bramenia.android.metislive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metislive.teacher.R;

import androidx.viewbinding.ViewBinding;

public final class ViewUpgradeListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textUpgradeDesc;

  private ViewUpgradeListItemBinding(@NonNull TextView rootView,
      @NonNull TextView textUpgradeDesc) {
    this.rootView = rootView;
    this.textUpgradeDesc = textUpgradeDesc;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpgradeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpgradeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params without attaching, and attaching happens separately;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_upgrade_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpgradeListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed: the root is cast, so textUpgradeDesc and getRoot() are the same object,
    // and a root that is not a TextView throws ClassCastException.
    TextView textUpgradeDesc = (TextView) rootView;

    return new ViewUpgradeListItemBinding((TextView) rootView, textUpgradeDesc);
  }
}
