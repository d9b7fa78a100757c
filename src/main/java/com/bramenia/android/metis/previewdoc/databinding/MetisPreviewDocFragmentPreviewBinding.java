/*
 * Binds the document preview fragment layout, exposing its status bar placeholder and title bar as
 * typed fields after inflate or bind has confirmed both exist.
 */
package com.bramenia.android.metis.previewdoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.TitleBar;

import unnamed.LayoutIds4;
import unnamed.ViewIds4;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisPreviewDocFragmentPreviewBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts the view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final TitleBar titleBar;

  private MetisPreviewDocFragmentPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull View statusBarReplacer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.statusBarReplacer = statusBarReplacer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisPreviewDocFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisPreviewDocFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is set, so a null parent is
    // allowed only together with false.
    View root = inflater.inflate(LayoutIds4.metis_preview_doc_fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisPreviewDocFragmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null lookup breaks out with id still holding its
    // resource, which the code after the block resolves to a name.
    missingId: {
      id = ViewIds4.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds4.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new MetisPreviewDocFragmentPreviewBinding((LinearLayout) rootView, statusBarReplacer,
          titleBar);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
