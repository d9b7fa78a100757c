/*
 * Binds a LinearLayout-rooted header made of a LottieAnimationView and a hint TextView, and
 * exposes the root a second time as scaleRoot. inflate delegates to bind, which looks up the
 * animation and the text view by id. If one is missing, bind throws NullPointerException naming
 * the first one not found. scaleRoot is the same object as the root, so any change made through
 * scaleRoot also changes getRoot().
 */
package com.bramenia.android.metis.flavormanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class ViewListPullToRefreshHeaderPlanetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView pullRefreshAnim;

  @NonNull
  public final LinearLayout scaleRoot;

  @NonNull
  public final TextView tvHint;

  private ViewListPullToRefreshHeaderPlanetBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView pullRefreshAnim, @NonNull LinearLayout scaleRoot,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.pullRefreshAnim = pullRefreshAnim;
    this.scaleRoot = scaleRoot;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListPullToRefreshHeaderPlanetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListPullToRefreshHeaderPlanetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. The tree is inflated detached first, so bind
    // works the same whether or not it is added afterwards.
    View root = inflater.inflate(LayoutIds.view_list_pull_to_refresh_header_planet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListPullToRefreshHeaderPlanetBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. scaleRoot needs no lookup, so only pull_refresh_anim or
    // tv_hint can ever be reported as missing.
    missingId: {
      id = ViewIds3.pull_refresh_anim;
      LottieAnimationView pullRefreshAnim = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshAnim == null) {
        break missingId;
      }

      // The root layout itself is the scale root.
      LinearLayout scaleRoot = (LinearLayout) rootView;

      id = ViewIds3.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // rootView is passed twice as the same object, once as the root and once as scaleRoot; a
      // root that is not a LinearLayout already fails at the earlier scaleRoot cast.
      return new ViewListPullToRefreshHeaderPlanetBinding((LinearLayout) rootView, pullRefreshAnim,
          scaleRoot, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
