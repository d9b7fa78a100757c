/*
 * Binds an inflated layout whose root is a RoundCornerConstraintLayout to typed references: the
 * root itself, also exposed as revisedVersionTag, and one required MetisTextView child. inflate
 * builds the view tree unattached, optionally adds it to a parent and then calls bind. bind checks
 * the single child and throws a NullPointerException naming its id if it is absent.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothRevisedVersionTagBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final RoundCornerConstraintLayout revisedVersionTag;

  @NonNull
  public final MetisTextView versionTagText;

  private MetisThothRevisedVersionTagBinding(@NonNull RoundCornerConstraintLayout rootView,
      @NonNull RoundCornerConstraintLayout revisedVersionTag,
      @NonNull MetisTextView versionTagText) {
    this.rootView = rootView;
    this.revisedVersionTag = revisedVersionTag;
    this.versionTagText = versionTagText;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothRevisedVersionTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothRevisedVersionTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.metis_thoth_revised_version_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothRevisedVersionTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the revisedVersionTag field, so it needs no id lookup or null check,
      // and getRoot and revisedVersionTag return the same view; this cast fails with
      // ClassCastException before any lookup if the root is another type.
      RoundCornerConstraintLayout revisedVersionTag = (RoundCornerConstraintLayout) rootView;

      id = ViewIds4.version_tag_text;
      MetisTextView versionTagText = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (versionTagText == null) {
        break missingId;
      }

      return new MetisThothRevisedVersionTagBinding((RoundCornerConstraintLayout) rootView,
          revisedVersionTag, versionTagText);
    }
    // Reachable only when version_tag_text was not found, since that is the only lookup that can
    // break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
