/*
 * Binds the live popup layout, whose shadowed constraint-layout root holds two MetisTextViews
 * (createBtn and joinBtn) and a linear content layout. Both inflate overloads inflate the layout
 * resource and pass the tree to bind. bind looks up the three children in a fixed order and only
 * then calls the private constructor, so each public field is non-null once an instance exists.
 * The first child not found stops the lookup, and bind throws a NullPointerException carrying that
 * view's resource name.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout;

import unnamed.ViewIds6;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LayoutIds3;

public final class PopupViewLiveMainBinding implements ViewBinding {
  @NonNull
  private final ShadowConstraintLayout rootView;

  @NonNull
  public final MetisTextView createBtn;

  @NonNull
  public final LinearLayoutCompat itemContentLayout;

  @NonNull
  public final MetisTextView joinBtn;

  private PopupViewLiveMainBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull MetisTextView createBtn, @NonNull LinearLayoutCompat itemContentLayout,
      @NonNull MetisTextView joinBtn) {
    this.rootView = rootView;
    this.createBtn = createBtn;
    this.itemContentLayout = itemContentLayout;
    this.joinBtn = joinBtn;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewLiveMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, the root is added
    // by the addView call below instead of by the inflater.
    View root = inflater.inflate(LayoutIds3.popup_view_live_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewLiveMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; the lookups run create_btn, item_content_layout, join_btn, so
    // if only join_btn is absent the first two succeed and the error names join_btn.
    int id;
    missingId: {
      id = ViewIds6.create_btn;
      MetisTextView createBtn = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = ViewIds6.item_content_layout;
      LinearLayoutCompat itemContentLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayout == null) {
        break missingId;
      }

      id = ViewIds6.join_btn;
      MetisTextView joinBtn = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; a child or root of another
      // type fails here with ClassCastException instead.
      return new PopupViewLiveMainBinding((ShadowConstraintLayout) rootView, createBtn,
          itemContentLayout, joinBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
