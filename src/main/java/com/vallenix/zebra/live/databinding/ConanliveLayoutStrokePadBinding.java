/*
 * Wraps the stroke pad layout by taking its root ConstraintLayout and finding the handwriting,
 * shape and text pad views by id, then holding them in final fields so callers skip repeated
 * lookups. Both inflate overloads end in bind, which returns a binding with every pad set or
 * throws naming the first absent view.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.tutor.live.module.stroke.widget.opengl.GLHandwritingStrokePadView;
import com.vallenix.tutor.live.module.stroke.widget.strokepad.ShapeStrokePadView;
import com.vallenix.zebra.live.module.stroke.widget.strokepad.TextboxStrokePadView;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveLayoutStrokePadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GLHandwritingStrokePadView liveHandwritingStrokePad;

  @NonNull
  public final ShapeStrokePadView liveShapeStrokePad;

  @NonNull
  public final TextboxStrokePadView liveTextStrokePad;

  private ConanliveLayoutStrokePadBinding(@NonNull ConstraintLayout rootView,
      @NonNull GLHandwritingStrokePadView liveHandwritingStrokePad,
      @NonNull ShapeStrokePadView liveShapeStrokePad,
      @NonNull TextboxStrokePadView liveTextStrokePad) {
    this.rootView = rootView;
    this.liveHandwritingStrokePad = liveHandwritingStrokePad;
    this.liveShapeStrokePad = liveShapeStrokePad;
    this.liveTextStrokePad = liveTextStrokePad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks views up in field order inside a labeled block, so each null check can break out with id
   * still holding the id that failed. Example: if the handwriting pad is found but the shape pad
   * is not, id is live_shape_stroke_pad at the break, the text pad is never searched, and the
   * message names that resource.
   */
  @NonNull
  public static ConanliveLayoutStrokePadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = LiveViewIds.live_handwriting_stroke_pad;
      GLHandwritingStrokePadView liveHandwritingStrokePad =
          (GLHandwritingStrokePadView) ViewBindings.findChildViewById(rootView, id);
      if (liveHandwritingStrokePad == null) {
        break missingId;
      }

      id = LiveViewIds.live_shape_stroke_pad;
      ShapeStrokePadView liveShapeStrokePad =
          (ShapeStrokePadView) ViewBindings.findChildViewById(rootView, id);
      if (liveShapeStrokePad == null) {
        break missingId;
      }

      id = LiveViewIds.live_text_stroke_pad;
      TextboxStrokePadView liveTextStrokePad =
          (TextboxStrokePadView) ViewBindings.findChildViewById(rootView, id);
      if (liveTextStrokePad == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all three pads were found.
      return new ConanliveLayoutStrokePadBinding((ConstraintLayout) rootView,
          liveHandwritingStrokePad, liveShapeStrokePad, liveTextStrokePad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ConanliveLayoutStrokePadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveLayoutStrokePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it without
    // adding the view. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_layout_stroke_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
