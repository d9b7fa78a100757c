/*
 * Binds the floating voice input button layout, whose root is a FrameLayout holding a
 * MetisCircleImageButton. bind looks up the button among the root's children and throws, naming
 * btn_input_voice, if it is absent; the root itself needs no lookup.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.view.MetisCircleImageButton;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCompositionChatVoiceInputFloatButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MetisCircleImageButton btnInputVoice;

  /**
   * Holds the same object as rootView, taken straight from the root in bind rather than found by
   * id.
   */
  @NonNull
  public final FrameLayout layoutVoiceInputFloatButton;

  private MetisThothViewCompositionChatVoiceInputFloatButtonBinding(
      @NonNull FrameLayout rootView, @NonNull MetisCircleImageButton btnInputVoice,
      @NonNull FrameLayout layoutVoiceInputFloatButton) {
    this.rootView = rootView;
    this.btnInputVoice = btnInputVoice;
    this.layoutVoiceInputFloatButton = layoutVoiceInputFloatButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCompositionChatVoiceInputFloatButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCompositionChatVoiceInputFloatButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent for layout params; addView attaches the root
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_composition_chat_voice_input_float_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCompositionChatVoiceInputFloatButtonBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // Only this lookup can fail, so the exception below can only name btn_input_voice.
      id = ViewIds4.btn_input_voice;
      MetisCircleImageButton btnInputVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnInputVoice == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the root is cast here
      // instead of looked up; a root that is not a FrameLayout throws ClassCastException.
      FrameLayout layoutVoiceInputFloatButton = (FrameLayout) rootView;

      return new MetisThothViewCompositionChatVoiceInputFloatButtonBinding((FrameLayout) rootView,
          btnInputVoice, layoutVoiceInputFloatButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
