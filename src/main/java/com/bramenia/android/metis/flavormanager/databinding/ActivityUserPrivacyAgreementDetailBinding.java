/*
 * Binds a layout whose root is a LinearLayout holding a status-bar placeholder view, a TitleBar
 * and a WebView, so callers get typed references instead of repeated lookups. Both inflate
 * overloads lead to bind, which finds each child by id. It then either builds a holder of final
 * references or throws, naming the first id it could not find. getRoot returns the same root
 * object that bind received.
 */
package com.bramenia.android.metis.flavormanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.TitleBar;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class ActivityUserPrivacyAgreementDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WebView webView;

  private ActivityUserPrivacyAgreementDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View statusBarReplacer, @NonNull TitleBar titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.statusBarReplacer = statusBarReplacer;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPrivacyAgreementDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPrivacyAgreementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false keeps the tree
    // detached so bind always runs on a complete, unattached tree. With attachToParent true the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_user_privacy_agreement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPrivacyAgreementDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so when a lookup breaks out of this block the message
    // below names exactly that view. For example, a missing title bar leaves id at
    // ViewIds3.title_bar, and the web view is never searched.
    missingId: {
      id = ViewIds3.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds3.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds3.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type fails here with
      // ClassCastException, after all three children were found.
      return new ActivityUserPrivacyAgreementDetailBinding((LinearLayout) rootView,
          statusBarReplacer, titleBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
