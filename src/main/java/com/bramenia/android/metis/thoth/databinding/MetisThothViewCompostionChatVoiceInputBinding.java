/*
 * Binds a voice input panel: close and keyboard images, a send button, a recording time and speech
 * text, a refer container with its own close image and text, a background view and a
 * VoiceVolumeScope. Unlike the other bindings here, its only inflate inflates the layout straight
 * into the caller's parent and then binds that parent. getRoot therefore returns the parent
 * itself, and the children found by id live inside it. bind checks twelve ids in declaration order
 * and fails on the first absent one, and the root is kept as a plain View and never cast.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.thoth.view.VoiceVolumeScope;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCompostionChatVoiceInputBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or whatever view was given to bind, not a view created
   * by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnKeyboard;

  @NonNull
  public final MetisButton btnSend;

  /**
   * Like the other custom-typed fields, the lookup cast requires the view with this id to be that
   * class or a subclass.
   */
  @NonNull
  public final RoundCornerConstraintLayout container;

  @NonNull
  public final ImageView ivReferClose;

  @NonNull
  public final ConstraintLayout referContainer;

  @NonNull
  public final ScrollView svSpeechContent;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final MetisTextView tvReferContent;

  @NonNull
  public final MetisTextView tvSpeechContent;

  @NonNull
  public final View vBg;

  @NonNull
  public final VoiceVolumeScope voiceVolume;

  private MetisThothViewCompostionChatVoiceInputBinding(@NonNull View rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnKeyboard, @NonNull MetisButton btnSend,
      @NonNull RoundCornerConstraintLayout container, @NonNull ImageView ivReferClose,
      @NonNull ConstraintLayout referContainer, @NonNull ScrollView svSpeechContent,
      @NonNull TextView tvRecordTime, @NonNull MetisTextView tvReferContent,
      @NonNull MetisTextView tvSpeechContent, @NonNull View vBg,
      @NonNull VoiceVolumeScope voiceVolume) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnKeyboard = btnKeyboard;
    this.btnSend = btnSend;
    this.container = container;
    this.ivReferClose = ivReferClose;
    this.referContainer = referContainer;
    this.svSpeechContent = svSpeechContent;
    this.tvRecordTime = tvRecordTime;
    this.tvReferContent = tvReferContent;
    this.tvSpeechContent = tvSpeechContent;
    this.vBg = vBg;
    this.voiceVolume = voiceVolume;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCompostionChatVoiceInputBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the call below attaches the layout's content to it; there is no
    // detached variant and no attachToParent flag.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument overload attaches the inflated views to parent and
    // returns parent, so the return value is not needed.
    inflater.inflate(LayoutRes.metis_thoth_view_compostion_chat_voice_input, parent);
    // Binding parent rather than a new root is what makes getRoot return the caller's container.
    // Children already in parent are searched too, so a duplicate id there can be matched first.
    return bind(parent);
  }

  @NonNull
  public static MetisThothViewCompostionChatVoiceInputBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view just searched, which the failure path after this block uses for its
    // message.
    missingId: {
      id = ViewIds4.btn_close;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds4.btn_keyboard;
      ImageView btnKeyboard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = ViewIds4.btn_send;
      MetisButton btnSend = (MetisButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = ViewIds4.container;
      RoundCornerConstraintLayout container = (RoundCornerConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds4.iv_refer_close;
      ImageView ivReferClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReferClose == null) {
        break missingId;
      }

      id = ViewIds4.refer_container;
      ConstraintLayout referContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (referContainer == null) {
        break missingId;
      }

      id = ViewIds4.sv_speech_content;
      ScrollView svSpeechContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svSpeechContent == null) {
        break missingId;
      }

      id = ViewIds4.tv_record_time;
      TextView tvRecordTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = ViewIds4.tv_refer_content;
      MetisTextView tvReferContent = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferContent == null) {
        break missingId;
      }

      id = ViewIds4.tv_speech_content;
      MetisTextView tvSpeechContent = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechContent == null) {
        break missingId;
      }

      id = ViewIds4.v_bg;
      // The background is kept as a plain View, so no cast can fail for it.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = ViewIds4.voice_volume;
      // A view with this id that is not a VoiceVolumeScope throws ClassCastException rather than
      // reaching the null branch.
      VoiceVolumeScope voiceVolume = (VoiceVolumeScope) ViewBindings.findChildViewById(rootView, id);
      if (voiceVolume == null) {
        break missingId;
      }

      // rootView is stored uncast, matching the View-typed root field, so any view that holds all
      // twelve ids can be bound.
      return new MetisThothViewCompostionChatVoiceInputBinding(rootView, btnClose, btnKeyboard,
          btnSend, container, ivReferClose, referContainer, svSpeechContent, tvRecordTime,
          tvReferContent, tvSpeechContent, vBg, voiceVolume);
    }
    // This error path is shared by all twelve checks. For example, if btn_send is absent, id still
    // holds its id when control breaks out, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
