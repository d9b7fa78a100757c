/*
 * Binds the title-input dialog layout to its menu and title texts and to two included sections,
 * each wrapped in its own binding class. bind looks up each child by ViewIds4 id in order, handing
 * the two included roots to MetisThothViewCompositionTitleInputTextBinding.bind and
 * MetisThothViewCompositionTitleInputUnitBinding.bind as soon as they are found; the inflate
 * overloads inflate the layout and delegate to it.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothDialogCompositionTitleInputBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final MetisThothViewCompositionTitleInputTextBinding textInputContainer;

  @NonNull
  public final MetisTextView tvMenu;

  @NonNull
  public final MetisTextView tvTitle;

  @NonNull
  public final MetisThothViewCompositionTitleInputUnitBinding unitInputContainer;

  private MetisThothDialogCompositionTitleInputBinding(
      @NonNull RoundCornerConstraintLayout rootView,
      @NonNull MetisThothViewCompositionTitleInputTextBinding textInputContainer,
      @NonNull MetisTextView tvMenu, @NonNull MetisTextView tvTitle,
      @NonNull MetisThothViewCompositionTitleInputUnitBinding unitInputContainer) {
    this.rootView = rootView;
    this.textInputContainer = textInputContainer;
    this.tvMenu = tvMenu;
    this.tvTitle = tvTitle;
    this.unitInputContainer = unitInputContainer;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothDialogCompositionTitleInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothDialogCompositionTitleInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // leaving attachment to the flag below.
    View root = inflater.inflate(LayoutRes.metis_thoth_dialog_composition_title_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothDialogCompositionTitleInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds4.text_input_container;
      // Looked up as a plain View because it is an included layout's root; only its presence is
      // checked here.
      View textInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (textInputContainer == null) {
        break missingId;
      }
      // The nested binding is made before tv_menu and the rest are looked up, so any work it does
      // happens even if a later lookup then fails.
      MetisThothViewCompositionTitleInputTextBinding binding_textInputContainer = MetisThothViewCompositionTitleInputTextBinding.bind(textInputContainer);

      id = ViewIds4.tv_menu;
      MetisTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds4.unit_input_container;
      View unitInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (unitInputContainer == null) {
        break missingId;
      }
      // Same pattern for the unit section, reached only after the text section, menu and title
      // were all found.
      MetisThothViewCompositionTitleInputUnitBinding binding_unitInputContainer = MetisThothViewCompositionTitleInputUnitBinding.bind(unitInputContainer);

      // The cast requires the root to be a RoundCornerConstraintLayout; the two nested bindings
      // are stored rather than their root views.
      return new MetisThothDialogCompositionTitleInputBinding((RoundCornerConstraintLayout) rootView,
          binding_textInputContainer, tvMenu, tvTitle, binding_unitInputContainer);
    }
    // id holds the last id tried, e.g. ViewIds4.tv_menu if the text container was found but the
    // menu was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
