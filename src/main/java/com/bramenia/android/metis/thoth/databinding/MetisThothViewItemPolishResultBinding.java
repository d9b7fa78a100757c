/*
 * Binds a tree rooted at a ScrollView that holds a background view, a rounded content layout, a
 * polish result wrapper view, a shine view, a state view and a tip text view, and exposes each as
 * a final field. The inflate overloads produce the root and hand it to bind. bind resolves the six
 * children in a fixed order and passes them to the private constructor only when every one is
 * present. The root's concrete ScrollView type is kept so that getRoot returns it without a cast.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.stateview.StateView;
import com.bramenia.android.metis.thoth.view.TeacherPolishResultWrapperView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;
import com.bramenia.android.metis.util.ui.view.SlideShineView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewItemPolishResultBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so any class of view carrying this id satisfies the lookup, unlike the
   * other fields.
   */
  @NonNull
  public final View bgSlideShineView;

  @NonNull
  public final RoundCornerConstraintLayout polishContent;

  @NonNull
  public final TeacherPolishResultWrapperView polishLayout;

  @NonNull
  public final SlideShineView slideShineView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final MetisTextView tvTip;

  /**
   * Private, so only bind creates instances, and only after all six children have been checked
   * against null.
   */
  private MetisThothViewItemPolishResultBinding(@NonNull ScrollView rootView,
      @NonNull View bgSlideShineView, @NonNull RoundCornerConstraintLayout polishContent,
      @NonNull TeacherPolishResultWrapperView polishLayout, @NonNull SlideShineView slideShineView,
      @NonNull StateView stateView, @NonNull MetisTextView tvTip) {
    this.rootView = rootView;
    this.bgSlideShineView = bgSlideShineView;
    this.polishContent = polishContent;
    this.polishLayout = polishLayout;
    this.slideShineView = slideShineView;
    this.stateView = stateView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewItemPolishResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent applies no parent layout params and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewItemPolishResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. A true attachToParent calls addView on the
    // parent, so the parent must be non-null in that case.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_item_polish_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static MetisThothViewItemPolishResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // With several children missing, the lookup order decides the message. If polish_layout and
    // tv_tip are both absent, id is polish_layout at the break, so that name is reported.
    missingId: {
      id = ViewIds4.bg_slide_shine_view;
      // Assigning to View adds no class check, so this lookup can fail only by being null.
      View bgSlideShineView = ViewBindings.findChildViewById(rootView, id);
      if (bgSlideShineView == null) {
        break missingId;
      }

      id = ViewIds4.polish_content;
      RoundCornerConstraintLayout polishContent = ViewBindings.findChildViewById(rootView, id);
      if (polishContent == null) {
        break missingId;
      }

      id = ViewIds4.polish_layout;
      // The concrete type means a view with this id but another class throws ClassCastException
      // rather than breaking out.
      TeacherPolishResultWrapperView polishLayout = ViewBindings.findChildViewById(rootView, id);
      if (polishLayout == null) {
        break missingId;
      }

      id = ViewIds4.slide_shine_view;
      SlideShineView slideShineView = ViewBindings.findChildViewById(rootView, id);
      if (slideShineView == null) {
        break missingId;
      }

      id = ViewIds4.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds4.tv_tip;
      MetisTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new MetisThothViewItemPolishResultBinding((ScrollView) rootView, bgSlideShineView,
          polishContent, polishLayout, slideShineView, stateView, tvTip);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
