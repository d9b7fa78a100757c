/*
 * Binds the device-detection layout to typed view fields: inflate loads
 * ConanLiveResourceIds.activity_device_detection and hands the root to bind. bind looks up each of
 * sixteen child views by its LiveViewIds id and builds the binding only when every one is found,
 * throwing otherwise. The root must be a ConstraintLayout because bind casts it. getRoot returns
 * that root, and callers read the public final fields directly.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.zebra.live.ui.videoview.VideoView;
import com.bramenia.android.common.widget.pressable.PressableImageView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerImageView;
import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import unnamed.ConanLiveResourceIds;
import unnamed.LiveViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDeviceDetectionBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MetisTextView cameraName;

  @NonNull
  public final RoundCornerImageView cameraOrientation;

  @NonNull
  public final MetisTextView cameraTitle;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final RoundCornerTextView enterRoom;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivMicInput;

  @NonNull
  public final ImageView ivMicOutput;

  @NonNull
  public final RoundCornerTextView ivTestInputMic;

  @NonNull
  public final RoundCornerTextView ivTestOutputMic;

  @NonNull
  public final PressableImageView liveBack;

  @NonNull
  public final MetisTextView micInputName;

  @NonNull
  public final MetisTextView micInputTitle;

  @NonNull
  public final MetisTextView micOutputName;

  @NonNull
  public final RoundCornerTextView micOutputTitle;

  @NonNull
  public final VideoView videoContainer;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityDeviceDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MetisTextView cameraName, @NonNull RoundCornerImageView cameraOrientation,
      @NonNull MetisTextView cameraTitle, @NonNull ConstraintLayout controlLayout,
      @NonNull RoundCornerTextView enterRoom, @NonNull ImageView ivCameraSwitch,
      @NonNull ImageView ivMicInput, @NonNull ImageView ivMicOutput,
      @NonNull RoundCornerTextView ivTestInputMic, @NonNull RoundCornerTextView ivTestOutputMic,
      @NonNull PressableImageView liveBack, @NonNull MetisTextView micInputName,
      @NonNull MetisTextView micInputTitle, @NonNull MetisTextView micOutputName,
      @NonNull RoundCornerTextView micOutputTitle, @NonNull VideoView videoContainer) {
    this.rootView = rootView;
    this.cameraName = cameraName;
    this.cameraOrientation = cameraOrientation;
    this.cameraTitle = cameraTitle;
    this.controlLayout = controlLayout;
    this.enterRoom = enterRoom;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivMicInput = ivMicInput;
    this.ivMicOutput = ivMicOutput;
    this.ivTestInputMic = ivTestInputMic;
    this.ivTestOutputMic = ivTestOutputMic;
    this.liveBack = liveBack;
    this.micInputName = micInputName;
    this.micInputTitle = micInputTitle;
    this.micOutputName = micOutputName;
    this.micOutputTitle = micOutputTitle;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so root stays the
    // layout's own root view rather than the parent, which bind needs for its cast.
    View root = inflater.inflate(ConanLiveResourceIds.activity_device_detection, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetectionBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so a break always leaves the id of the
      // view not found; lookups run in field order and stop at the first miss.
      id = LiveViewIds.camera_name;
      // findChildViewById returns null when no child has the id; a child of a different type fails
      // the assignment with a ClassCastException instead.
      MetisTextView cameraName = ViewBindings.findChildViewById(rootView, id);
      if (cameraName == null) {
        break missingId;
      }

      id = LiveViewIds.camera_orientation;
      RoundCornerImageView cameraOrientation = ViewBindings.findChildViewById(rootView, id);
      if (cameraOrientation == null) {
        break missingId;
      }

      id = LiveViewIds.camera_title;
      MetisTextView cameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (cameraTitle == null) {
        break missingId;
      }

      id = LiveViewIds.control_layout;
      ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = LiveViewIds.enter_room;
      RoundCornerTextView enterRoom = ViewBindings.findChildViewById(rootView, id);
      if (enterRoom == null) {
        break missingId;
      }

      id = LiveViewIds.iv_camera_switch;
      ImageView ivCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSwitch == null) {
        break missingId;
      }

      // For example, if iv_mic_input is absent, the first six lookups succeed, id holds
      // LiveViewIds.iv_mic_input at the break, and the exception message names that resource.
      id = LiveViewIds.iv_mic_input;
      ImageView ivMicInput = ViewBindings.findChildViewById(rootView, id);
      if (ivMicInput == null) {
        break missingId;
      }

      id = LiveViewIds.iv_mic_output;
      ImageView ivMicOutput = ViewBindings.findChildViewById(rootView, id);
      if (ivMicOutput == null) {
        break missingId;
      }

      id = LiveViewIds.iv_test_input_mic;
      RoundCornerTextView ivTestInputMic = ViewBindings.findChildViewById(rootView, id);
      if (ivTestInputMic == null) {
        break missingId;
      }

      id = LiveViewIds.iv_test_output_mic;
      RoundCornerTextView ivTestOutputMic = ViewBindings.findChildViewById(rootView, id);
      if (ivTestOutputMic == null) {
        break missingId;
      }

      id = LiveViewIds.live_back;
      PressableImageView liveBack = ViewBindings.findChildViewById(rootView, id);
      if (liveBack == null) {
        break missingId;
      }

      id = LiveViewIds.mic_input_name;
      MetisTextView micInputName = ViewBindings.findChildViewById(rootView, id);
      if (micInputName == null) {
        break missingId;
      }

      id = LiveViewIds.mic_input_title;
      MetisTextView micInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (micInputTitle == null) {
        break missingId;
      }

      id = LiveViewIds.mic_output_name;
      MetisTextView micOutputName = ViewBindings.findChildViewById(rootView, id);
      if (micOutputName == null) {
        break missingId;
      }

      id = LiveViewIds.mic_output_title;
      RoundCornerTextView micOutputTitle = ViewBindings.findChildViewById(rootView, id);
      if (micOutputTitle == null) {
        break missingId;
      }

      id = LiveViewIds.video_container;
      VideoView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, even after all lookups succeeded.
      return new ActivityDeviceDetectionBinding((ConstraintLayout) rootView, cameraName,
          cameraOrientation, cameraTitle, controlLayout, enterRoom, ivCameraSwitch, ivMicInput,
          ivMicOutput, ivTestInputMic, ivTestOutputMic, liveBack, micInputName, micInputTitle, micOutputName, micOutputTitle, videoContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes out of bind and inflate to the caller without any
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
