/*
 * Wraps the inflated PDF viewer screen layout, looking up its title bar, page indicator, PDF
 * container, state view and status bar placeholder once so callers use typed fields instead of
 * repeated lookups. Either inflate overload ends in bind, which checks each required child in turn
 * and fails with the resource name of the first one absent.
 */
package com.bramenia.android.metis.previewdoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.stateview.StateView;
import com.bramenia.android.metis.ui.TitleBar;

import unnamed.PreviewDocIds;
import unnamed.LayoutIds4;
import unnamed.ViewIds4;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisPreviewDocActivityPdfViewerBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar barTitle;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final FrameLayout pdfViewContainer;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final View statusBarReplacer;

  private MetisPreviewDocActivityPdfViewerBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar barTitle, @NonNull TextView pageIndicator,
      @NonNull FrameLayout pdfViewContainer, @NonNull StateView stateView,
      @NonNull View statusBarReplacer) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.pageIndicator = pageIndicator;
    this.pdfViewContainer = pdfViewContainer;
    this.stateView = stateView;
    this.statusBarReplacer = statusBarReplacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisPreviewDocActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisPreviewDocActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view manually afterwards; parent is still passed so
    // the root gets layout params generated by it. When attachToParent is true, parent must be
    // non-null or the addView call fails.
    View root = inflater.inflate(LayoutIds4.metis_preview_doc_activity_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisPreviewDocActivityPdfViewerBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the lookup that failed; for example, if bar_title is found but
    // page_indicator is not, the break leaves id at page_indicator and the message names that
    // resource.
    missingId: {
      id = PreviewDocIds.bar_title;
      TitleBar barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = PreviewDocIds.page_indicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = PreviewDocIds.pdf_view_container;
      FrameLayout pdfViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewContainer == null) {
        break missingId;
      }

      id = ViewIds4.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds4.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      return new MetisPreviewDocActivityPdfViewerBinding((LinearLayout) rootView, barTitle,
          pageIndicator, pdfViewContainer, stateView, statusBarReplacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
