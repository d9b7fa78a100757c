/*
 * Gives typed access to the views of ThothLayouts.metis_thoth_fragment_composition_polish. inflate
 * creates the view tree and passes it to bind. bind finds nine required children by id and hands
 * them, together with the root, to the private constructor. Lookups run in a fixed order and stop
 * at the first missing view, which is reported by resource name in a NullPointerException. A
 * returned binding therefore has every field set. magicIndicator and viewPager are stored as
 * independent views, and this class makes no connection between them.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bramenia.android.metis.stateview.StateView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;
import com.bramenia.android.metis.util.ui.view.NestedScrollableHost;
import com.bramenia.android.metis.util.ui.view.RoundCornerLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.ThothLayouts;
import unnamed.ViewIds4;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisThothFragmentCompositionPolishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MetisButton btnCopy;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Typed as plain View, so a view of any class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final RoundCornerLinearLayout indicatorBg;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NestedScrollableHost nestedScrollableHost;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so only bind can create instances, after it has checked every argument against the
   * root's tree.
   */
  private MetisThothFragmentCompositionPolishBinding(@NonNull ConstraintLayout rootView,
      @NonNull MetisButton btnCopy, @NonNull ConstraintLayout clContent, @NonNull View divider,
      @NonNull FrameLayout flBottom, @NonNull RoundCornerLinearLayout indicatorBg,
      @NonNull MagicIndicator magicIndicator, @NonNull NestedScrollableHost nestedScrollableHost,
      @NonNull StateView stateView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.clContent = clContent;
    this.divider = divider;
    this.flBottom = flBottom;
    this.indicatorBg = indicatorBg;
    this.magicIndicator = magicIndicator;
    this.nestedScrollableHost = nestedScrollableHost;
    this.stateView = stateView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothFragmentCompositionPolishBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no LayoutParams derived from its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothFragmentCompositionPolishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so LayoutParams can be generated, and never lets the inflater attach.
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(ThothLayouts.metis_thoth_fragment_composition_polish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothFragmentCompositionPolishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds4.btn_copy;
      // The generic lookup casts on assignment, so a view of the wrong class under btn_copy throws
      // ClassCastException here rather than being reported as missing.
      MetisButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = ViewIds4.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ViewIds4.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds4.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = ViewIds4.indicator_bg;
      RoundCornerLinearLayout indicatorBg = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBg == null) {
        break missingId;
      }

      id = ViewIds4.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = ViewIds4.nested_scrollable_host;
      NestedScrollableHost nestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

      id = ViewIds4.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds4.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all nine lookups return non-null. The cast requires the layout root to be
      // a ConstraintLayout.
      return new MetisThothFragmentCompositionPolishBinding((ConstraintLayout) rootView, btnCopy,
          clContent, divider, flBottom, indicatorBg, magicIndicator, nestedScrollableHost, stateView,
          viewPager);
    }
    // getResourceName turns the stored numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
