/*
 * Wraps one inflated layout and exposes typed, non-null references to eleven of its child views,
 * among them an EditText, several buttons and text views, and a nested ConstraintLayout. inflate
 * builds the view tree from LayoutRes and passes its root to bind. bind resolves the ids one by
 * one in a fixed order and constructs the instance only when all of them are found. Lookups stop
 * at the first absent id, which is reported by resource name in a NullPointerException.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisCircleImageButton;
import com.bramenia.android.metis.util.ui.view.RoundCornerLinearLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCompositionChatBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so bind's cast requires the view with btn_input_text to be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatImageView btnInputText;

  @NonNull
  public final MetisCircleImageButton btnInputTextAction;

  @NonNull
  public final MetisTextView btnInputVoice;

  @NonNull
  public final EditText etInputText;

  @NonNull
  public final View inputTextAnimBg;

  @NonNull
  public final ImageView ivReferClose;

  /**
   * A ConstraintLayout distinct from rootView: rootView comes from casting bind's argument, while
   * this one comes from the ly_input_text lookup.
   */
  @NonNull
  public final ConstraintLayout lyInputText;

  @NonNull
  public final RoundCornerLinearLayout referContainer;

  @NonNull
  public final TextView tvChatHint;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final MetisTextView tvReferContent;

  private MetisThothViewCompositionChatBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnInputText,
      @NonNull MetisCircleImageButton btnInputTextAction, @NonNull MetisTextView btnInputVoice,
      @NonNull EditText etInputText, @NonNull View inputTextAnimBg, @NonNull ImageView ivReferClose,
      @NonNull ConstraintLayout lyInputText, @NonNull RoundCornerLinearLayout referContainer,
      @NonNull TextView tvChatHint, @NonNull TextView tvDisclaimer,
      @NonNull MetisTextView tvReferContent) {
    this.rootView = rootView;
    this.btnInputText = btnInputText;
    this.btnInputTextAction = btnInputTextAction;
    this.btnInputVoice = btnInputVoice;
    this.etInputText = etInputText;
    this.inputTextAnimBg = inputTextAnimBg;
    this.ivReferClose = ivReferClose;
    this.lyInputText = lyInputText;
    this.referContainer = referContainer;
    this.tvChatHint = tvChatHint;
    this.tvDisclaimer = tvDisclaimer;
    this.tvReferContent = tvReferContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCompositionChatBottomBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCompositionChatBottomBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the inflater never adds the root itself; the addView
    // below does that, which makes a non-null parent a precondition when attachToParent is true.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_composition_chat_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCompositionChatBottomBarBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives a break; each step assigns id before its
    // lookup, so a missing et_input_text leaves id set to ViewIds4.et_input_text and skips the
    // remaining seven lookups.
    int id;
    missingId: {
      id = ViewIds4.btn_input_text;
      AppCompatImageView btnInputText = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnInputText == null) {
        break missingId;
      }

      id = ViewIds4.btn_input_text_action;
      MetisCircleImageButton btnInputTextAction = (MetisCircleImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnInputTextAction == null) {
        break missingId;
      }

      id = ViewIds4.btn_input_voice;
      MetisTextView btnInputVoice = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnInputVoice == null) {
        break missingId;
      }

      id = ViewIds4.et_input_text;
      EditText etInputText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInputText == null) {
        break missingId;
      }

      id = ViewIds4.input_text_anim_bg;
      // Kept as a plain View with no cast, so a view of any class with this id is accepted.
      View inputTextAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (inputTextAnimBg == null) {
        break missingId;
      }

      id = ViewIds4.iv_refer_close;
      ImageView ivReferClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReferClose == null) {
        break missingId;
      }

      id = ViewIds4.ly_input_text;
      ConstraintLayout lyInputText = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyInputText == null) {
        break missingId;
      }

      id = ViewIds4.refer_container;
      RoundCornerLinearLayout referContainer = (RoundCornerLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (referContainer == null) {
        break missingId;
      }

      id = ViewIds4.tv_chat_hint;
      TextView tvChatHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatHint == null) {
        break missingId;
      }

      id = ViewIds4.tv_disclaimer;
      TextView tvDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = ViewIds4.tv_refer_content;
      MetisTextView tvReferContent = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferContent == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; the root itself must be a
      // ConstraintLayout, or this cast throws.
      return new MetisThothViewCompositionChatBottomBarBinding((ConstraintLayout) rootView,
          btnInputText, btnInputTextAction, btnInputVoice, etInputText, inputTextAnimBg,
          ivReferClose, lyInputText, referContainer, tvChatHint, tvDisclaimer, tvReferContent);
    }
    // Built from the last assigned id, so the message names only the first missing view even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
