/*
 * Binds the head-bar layout, holding its ConstraintLayout root and five child views. The inflate
 * overloads create the view tree from its resource and hand it to bind, and bind fetches the five
 * children by ID in a fixed order before building an instance. If any lookup returns null, bind
 * throws with the resource name of the first ID not found, so a returned binding never has a null
 * field.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.common.widget.pressable.PressableImageView;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveViewRoomHeadBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconWarn;

  @NonNull
  public final PressableImageView liveBack;

  @NonNull
  public final TextView liveCourseDesc;

  @NonNull
  public final TextView liveHeaderBarClassStage;

  @NonNull
  public final ImageView liveHeaderBarNetwork;

  /**
   * Private and unchecked; the non-null guarantee on each field comes from bind, which is its only
   * caller.
   */
  private ConanliveViewRoomHeadBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconWarn, @NonNull PressableImageView liveBack,
      @NonNull TextView liveCourseDesc, @NonNull TextView liveHeaderBarClassStage,
      @NonNull ImageView liveHeaderBarNetwork) {
    this.rootView = rootView;
    this.iconWarn = iconWarn;
    this.liveBack = liveBack;
    this.liveCourseDesc = liveCourseDesc;
    this.liveHeaderBarClassStage = liveHeaderBarClassStage;
    this.liveHeaderBarNetwork = liveHeaderBarNetwork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewRoomHeadBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewRoomHeadBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the result is the layout root; when
    // attachToParent is true the root is added to parent on the next lines, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_room_head_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewRoomHeadBarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookup order decides which ID is reported when several are missing: with both live_back and
    // live_course_desc absent, the break after live_back exits first and only that name appears.
    missingId: {
      id = LiveViewIds.icon_warn;
      ImageView iconWarn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconWarn == null) {
        break missingId;
      }

      id = LiveViewIds.live_back;
      PressableImageView liveBack = (PressableImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveBack == null) {
        break missingId;
      }

      id = LiveViewIds.live_course_desc;
      TextView liveCourseDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveCourseDesc == null) {
        break missingId;
      }

      id = LiveViewIds.live_header_bar_class_stage;
      TextView liveHeaderBarClassStage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveHeaderBarClassStage == null) {
        break missingId;
      }

      id = LiveViewIds.live_header_bar_network;
      ImageView liveHeaderBarNetwork = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveHeaderBarNetwork == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all five children were found.
      return new ConanliveViewRoomHeadBarBinding((ConstraintLayout) rootView, iconWarn, liveBack,
          liveCourseDesc, liveHeaderBarClassStage, liveHeaderBarNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
