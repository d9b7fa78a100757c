/*
 * Binds the chat title bar layout, whose eight required children are all ImageViews. inflate
 * inflates the layout and defers to bind. bind resolves the children in declaration order, from
 * iv_has_summary_anim_view1 to title_bar_back, and throws a NullPointerException with the resource
 * name of the first missing one. Every lookup must succeed before the constructor runs, so each
 * public field of a returned binding is non-null.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCompositionChatTitleBarBinding implements ViewBinding {
  /**
   * Root view, cast to ConstraintLayout in bind; getRoot returns this exact instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * iv_has_summary_anim_view1 and iv_has_summary_anim_view2 are separate ids, each checked on its
   * own in bind.
   */
  @NonNull
  public final ImageView ivHasSummaryAnimView1;

  @NonNull
  public final ImageView ivHasSummaryAnimView2;

  @NonNull
  public final ImageView ivMaterial;

  @NonNull
  public final ImageView ivMaterialAnimView;

  @NonNull
  public final ImageView ivTitleBarMore;

  @NonNull
  public final ImageView ivTitleBarSummary;

  @NonNull
  public final ImageView ivVoiceSwitch;

  @NonNull
  public final ImageView titleBarBack;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MetisThothViewCompositionChatTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHasSummaryAnimView1, @NonNull ImageView ivHasSummaryAnimView2,
      @NonNull ImageView ivMaterial, @NonNull ImageView ivMaterialAnimView,
      @NonNull ImageView ivTitleBarMore, @NonNull ImageView ivTitleBarSummary,
      @NonNull ImageView ivVoiceSwitch, @NonNull ImageView titleBarBack) {
    this.rootView = rootView;
    this.ivHasSummaryAnimView1 = ivHasSummaryAnimView1;
    this.ivHasSummaryAnimView2 = ivHasSummaryAnimView2;
    this.ivMaterial = ivMaterial;
    this.ivMaterialAnimView = ivMaterialAnimView;
    this.ivTitleBarMore = ivTitleBarMore;
    this.ivTitleBarSummary = ivTitleBarSummary;
    this.ivVoiceSwitch = ivVoiceSwitch;
    this.titleBarBack = titleBarBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCompositionChatTitleBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCompositionChatTitleBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation: parent only contributes layout params until addView runs, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_composition_chat_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCompositionChatTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // All eight checks share one pattern: set id, look up, break on null. Adding a view means
    // adding a step here and a constructor argument, and the step's position decides which id is
    // reported when several are absent.
    missingId: {
      // If iv_material and iv_voice_switch are both missing, the message names iv_material, since
      // it is checked third and the search stops there.
      id = ViewIds4.iv_has_summary_anim_view1;
      ImageView ivHasSummaryAnimView1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHasSummaryAnimView1 == null) {
        break missingId;
      }

      id = ViewIds4.iv_has_summary_anim_view2;
      ImageView ivHasSummaryAnimView2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHasSummaryAnimView2 == null) {
        break missingId;
      }

      id = ViewIds4.iv_material;
      ImageView ivMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterial == null) {
        break missingId;
      }

      id = ViewIds4.iv_material_anim_view;
      ImageView ivMaterialAnimView = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialAnimView == null) {
        break missingId;
      }

      id = ViewIds4.iv_title_bar_more;
      ImageView ivTitleBarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarMore == null) {
        break missingId;
      }

      id = ViewIds4.iv_title_bar_summary;
      ImageView ivTitleBarSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarSummary == null) {
        break missingId;
      }

      id = ViewIds4.iv_voice_switch;
      ImageView ivVoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceSwitch == null) {
        break missingId;
      }

      id = ViewIds4.title_bar_back;
      ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      return new MetisThothViewCompositionChatTitleBarBinding((ConstraintLayout) rootView,
          ivHasSummaryAnimView1, ivHasSummaryAnimView2, ivMaterial, ivMaterialAnimView, ivTitleBarMore,
          ivTitleBarSummary, ivVoiceSwitch, titleBarBack);
    }
    // getResourceName gives the package-qualified name, so the message identifies the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
