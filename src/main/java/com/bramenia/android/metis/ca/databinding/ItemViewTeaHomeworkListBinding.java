/*
 * Binds the item_view_tea_homework_list layout, rooted at a ConstraintLayout, to one Group and six
 * text views. inflate builds the tree and defers to bind, which resolves each ID in declaration
 * order and constructs the binding only when every view exists. A missing view stops the lookups
 * and raises NullPointerException carrying the resource name. Holding the binding keeps all seven
 * references alive for as long as the binding itself.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class ItemViewTeaHomeworkListBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Visibility set on this Group is applied to each view it references in the layout. Those views
    * are therefore shown or hidden together through it, and the Group can override individual
    * visibility changes on them when layout runs.
    */
   @NonNull
   public final Group groupConfirmCount;

   @NonNull
   public final MetisTextView liveGradeValue;

   @NonNull
   public final MetisTextView tvConfirmCount;

   @NonNull
   public final MetisTextView tvConfirmCountTitle;

   @NonNull
   public final MetisTextView tvDoneCount;

   @NonNull
   public final MetisTextView tvDoneCountTitle;

   @NonNull
   public final MetisTextView tvPendingCount;

   /**
    * Stores references only; the views keep whatever state the layout gave them.
    */
   private ItemViewTeaHomeworkListBinding(
         @NonNull ConstraintLayout rootView,
         @NonNull Group groupConfirmCount,
         @NonNull MetisTextView liveGradeValue,
         @NonNull MetisTextView tvConfirmCount,
         @NonNull MetisTextView tvConfirmCountTitle,
         @NonNull MetisTextView tvDoneCount,
         @NonNull MetisTextView tvDoneCountTitle,
         @NonNull MetisTextView tvPendingCount
   ) {
      this.rootView = rootView;
      this.groupConfirmCount = groupConfirmCount;
      this.liveGradeValue = liveGradeValue;
      this.tvConfirmCount = tvConfirmCount;
      this.tvConfirmCountTitle = tvConfirmCountTitle;
      this.tvDoneCount = tvDoneCount;
      this.tvDoneCountTitle = tvDoneCountTitle;
      this.tvPendingCount = tvPendingCount;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemViewTeaHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching happens after inflation so the inflater's return value is always the root
      // itself. Passing attachToParent true with a null parent throws NullPointerException at
      // addView.
      View root = inflater.inflate(LayoutIds3.item_view_tea_homework_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemViewTeaHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is supplied, so layout_ attributes on the root are dropped and the result stays
      // detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemViewTeaHomeworkListBinding bind(@NonNull View rootView) {
      // Looks up each child view in turn; the first missing ID is reported.
      int id;
      // The int id is declared outside the block so it survives the break, which lets the code
      // after the block report which lookup failed.
      missingId: {
         id = ViewIds6.group_confirm_count;
         Group groupConfirmCount = ViewBindings.findChildViewById(rootView, id);
         if (groupConfirmCount == null) {
            break missingId;
         }

         id = ViewIds6.live_grade_value;
         MetisTextView liveGradeValue = ViewBindings.findChildViewById(rootView, id);
         if (liveGradeValue == null) {
            break missingId;
         }

         id = ViewIds6.tv_confirm_count;
         MetisTextView tvConfirmCount = ViewBindings.findChildViewById(rootView, id);
         if (tvConfirmCount == null) {
            break missingId;
         }

         id = ViewIds6.tv_confirm_count_title;
         MetisTextView tvConfirmCountTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvConfirmCountTitle == null) {
            break missingId;
         }

         id = ViewIds6.tv_done_count;
         MetisTextView tvDoneCount = ViewBindings.findChildViewById(rootView, id);
         if (tvDoneCount == null) {
            break missingId;
         }

         id = ViewIds6.tv_done_count_title;
         MetisTextView tvDoneCountTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvDoneCountTitle == null) {
            break missingId;
         }

         id = ViewIds6.tv_pending_count;
         MetisTextView tvPendingCount = ViewBindings.findChildViewById(rootView, id);
         if (tvPendingCount == null) {
            break missingId;
         }

         // Reached only once all seven lookups have succeeded; the cast still requires the root to
         // be a ConstraintLayout.
         return new ItemViewTeaHomeworkListBinding((ConstraintLayout) rootView, groupConfirmCount,
               liveGradeValue, tvConfirmCount, tvConfirmCountTitle, tvDoneCount, tvDoneCountTitle,
               tvPendingCount);
      }
      // For example, a layout without tv_done_count leaves id at that constant, and the message
      // ends with id/tv_done_count after the package prefix.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
