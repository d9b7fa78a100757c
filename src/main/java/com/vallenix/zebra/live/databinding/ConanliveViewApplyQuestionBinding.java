/*
 * Keeps direct references to the four views of the conanlive_view_apply_question layout, so
 * callers need no findViewById calls. inflate adds the layout's views straight into a caller's
 * parent, and bind then looks each view up by id under that parent, which becomes the binding's
 * root. If any view is missing, binding ends with a NullPointerException that names its resource.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import unnamed.ConanLiveResourceIds;
import unnamed.LiveViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveViewApplyQuestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final LinearLayout selectOptions;

  @NonNull
  public final ScrollView selectOptionsContainer;

  private ConanliveViewApplyQuestionBinding(@NonNull View rootView, @NonNull TextView btnSubmit,
      @NonNull TextView optionTitle, @NonNull LinearLayout selectOptions,
      @NonNull ScrollView selectOptionsContainer) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.optionTitle = optionTitle;
    this.selectOptions = selectOptions;
    this.selectOptionsContainer = selectOptionsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewApplyQuestionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view. Lookups run
    // in field order, so if several views are missing only the first is reported.
    missingId: {
      id = LiveViewIds.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = LiveViewIds.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      id = LiveViewIds.select_options;
      LinearLayout selectOptions = ViewBindings.findChildViewById(rootView, id);
      if (selectOptions == null) {
        break missingId;
      }

      id = LiveViewIds.select_options_container;
      ScrollView selectOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionsContainer == null) {
        break missingId;
      }

      return new ConanliveViewApplyQuestionBinding(rootView, btnSubmit, optionTitle, selectOptions,
          selectOptionsContainer);
    }
    // getResourceName returns the id's full package:type/entry name, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ConanliveViewApplyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the views to parent, so
    // there is no separate root. bind then searches the whole parent, where views with the same
    // ids that are already present can be matched first.
    inflater.inflate(ConanLiveResourceIds.conanlive_view_apply_question, parent);
    return bind(parent);
  }
}
