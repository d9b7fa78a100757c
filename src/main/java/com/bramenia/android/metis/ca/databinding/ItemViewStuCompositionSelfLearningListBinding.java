/*
 * Binds the item_view_stu_composition_self_learning_list layout, rooted at a
 * RoundCornerConstraintLayout, to a ConstraintLayout Group and seven text views. Construction
 * always goes through bind, reached either from an inflate overload or by calling it on an already
 * inflated view. The object is either complete or not created at all. The same root can be bound
 * more than once; each call looks the children up again and returns a new object over the same
 * views.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class ItemViewStuCompositionSelfLearningListBinding implements ViewBinding {
   @NonNull
   private final RoundCornerConstraintLayout rootView;

   /**
    * A Group draws nothing of its own. Setting its visibility changes every view it references in
    * the layout, so this one field affects several views at once.
    */
   @NonNull
   public final Group groupScore;

   @NonNull
   public final MetisTextView tvAiLabel;

   @NonNull
   public final MetisTextView tvContent;

   @NonNull
   public final MetisTextView tvRating;

   @NonNull
   public final MetisTextView tvScore;

   @NonNull
   public final MetisTextView tvScoreTitle;

   @NonNull
   public final MetisTextView tvTime;

   @NonNull
   public final MetisTextView tvTitle;

   /**
    * Only reachable from bind, where every argument has already passed its null check.
    */
   private ItemViewStuCompositionSelfLearningListBinding(
         @NonNull RoundCornerConstraintLayout rootView,
         @NonNull Group groupScore,
         @NonNull MetisTextView tvAiLabel,
         @NonNull MetisTextView tvContent,
         @NonNull MetisTextView tvRating,
         @NonNull MetisTextView tvScore,
         @NonNull MetisTextView tvScoreTitle,
         @NonNull MetisTextView tvTime,
         @NonNull MetisTextView tvTitle
   ) {
      this.rootView = rootView;
      this.groupScore = groupScore;
      this.tvAiLabel = tvAiLabel;
      this.tvContent = tvContent;
      this.tvRating = tvRating;
      this.tvScore = tvScore;
      this.tvScoreTitle = tvScoreTitle;
      this.tvTime = tvTime;
      this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public RoundCornerConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemViewStuCompositionSelfLearningListBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is inflated without attaching, so it has no parent yet unless attachToParent is
      // true.
      View root = inflater.inflate(LayoutIds3.item_view_stu_composition_self_learning_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemViewStuCompositionSelfLearningListBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with a null parent and attachToParent false, the only combination that never
      // touches a parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemViewStuCompositionSelfLearningListBinding bind(@NonNull View rootView) {
      // Looks up each child view in turn; the first missing ID is reported.
      int id;
      // Lookups stop at the first null. With tv_rating missing, group_score, tv_ai_label and
      // tv_content are found, id is left at tv_rating, and tv_score through tv_title are not
      // searched.
      missingId: {
         id = ViewIds6.group_score;
         Group groupScore = ViewBindings.findChildViewById(rootView, id);
         if (groupScore == null) {
            break missingId;
         }

         id = ViewIds6.tv_ai_label;
         MetisTextView tvAiLabel = ViewBindings.findChildViewById(rootView, id);
         if (tvAiLabel == null) {
            break missingId;
         }

         id = ViewIds6.tv_content;
         MetisTextView tvContent = ViewBindings.findChildViewById(rootView, id);
         if (tvContent == null) {
            break missingId;
         }

         id = ViewIds6.tv_rating;
         MetisTextView tvRating = ViewBindings.findChildViewById(rootView, id);
         if (tvRating == null) {
            break missingId;
         }

         id = ViewIds6.tv_score;
         MetisTextView tvScore = ViewBindings.findChildViewById(rootView, id);
         if (tvScore == null) {
            break missingId;
         }

         id = ViewIds6.tv_score_title;
         MetisTextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvScoreTitle == null) {
            break missingId;
         }

         id = ViewIds6.tv_time;
         MetisTextView tvTime = ViewBindings.findChildViewById(rootView, id);
         if (tvTime == null) {
            break missingId;
         }

         id = ViewIds6.tv_title;
         MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }

         // The root must itself be a RoundCornerConstraintLayout. findChildViewById only searches
         // the views below it, so the root's type is checked by this cast alone.
         return new ItemViewStuCompositionSelfLearningListBinding((RoundCornerConstraintLayout) rootView,
               groupScore, tvAiLabel, tvContent, tvRating, tvScore, tvScoreTitle, tvTime, tvTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
