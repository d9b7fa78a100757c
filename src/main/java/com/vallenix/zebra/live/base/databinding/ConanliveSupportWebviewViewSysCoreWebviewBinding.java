/*
 * Binds the one WebView of the conanlive_support_webview_view_sys_core_webview layout, whose
 * contents are inflated straight into a caller-supplied parent. There is no detached inflate: the
 * parent becomes this binding's root, and bind searches it for the WebView, throwing with the id's
 * resource name when it is absent.
 */
package com.vallenix.zebra.live.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveSupportWebviewViewSysCoreWebviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WebView liveSysCoreWebview;

  private ConanliveSupportWebviewViewSysCoreWebviewBinding(@NonNull View rootView,
      @NonNull WebView liveSysCoreWebview) {
    this.rootView = rootView;
    this.liveSysCoreWebview = liveSysCoreWebview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveSupportWebviewViewSysCoreWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check, because the layout has nowhere to go without a parent to receive it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.conanlive_support_webview_view_sys_core_webview, parent);
    // Binds the parent, not an inflated root, because the two-argument inflate attaches the
    // layout's views directly to the parent.
    return bind(parent);
  }

  @NonNull
  public static ConanliveSupportWebviewViewSysCoreWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.liveSysCoreWebview;
      WebView liveSysCoreWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (liveSysCoreWebview == null) {
        break missingId;
      }

      return new ConanliveSupportWebviewViewSysCoreWebviewBinding(rootView, liveSysCoreWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
