/*
 * Holds typed references for the correction detail screen under a ConstraintLayout root: a
 * MagicIndicator, a ViewPager2, a status bar view and a title bar wrapped in its own binding.
 * inflate loads the layout and hands it to bind. bind looks up the four children in order and
 * throws a NullPointerException naming the first missing id.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothActivityCorrectCompositionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final MetisThothCorrectCompositionTitleBarBinding titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private MetisThothActivityCorrectCompositionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull View statusBarReplacer,
      @NonNull MetisThothCorrectCompositionTitleBarBinding titleBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.statusBarReplacer = statusBarReplacer;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothActivityCorrectCompositionDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothActivityCorrectCompositionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root. The
    // optional parent then receives it through addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(LayoutRes.metis_thoth_activity_correct_composition_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothActivityCorrectCompositionDetailBinding bind(@NonNull View rootView) {
    // Holds the last id tried; the error message reports it when the block is left by break.
    int id;
    missingId: {
      id = ViewIds4.magic_indicator;
      // findChildViewById searches only below rootView and returns null when nothing matches. A
      // different view type under this id makes the cast throw ClassCastException.
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = ViewIds4.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds4.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar's view is wrapped at once in its own binding, and that binding is what the
      // titleBar field holds.
      MetisThothCorrectCompositionTitleBarBinding binding_titleBar = MetisThothCorrectCompositionTitleBarBinding.bind(titleBar);

      id = ViewIds4.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All four lookups succeeded here. The root must be a ConstraintLayout, or the cast throws.
      return new MetisThothActivityCorrectCompositionDetailBinding((ConstraintLayout) rootView,
          magicIndicator, statusBarReplacer, binding_titleBar, viewPager);
    }
    // Example: with magic_indicator found and status_bar_replacer missing, id is
    // ViewIds4.status_bar_replacer, so the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
