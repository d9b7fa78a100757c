/*
 * Binds the item_view_stu_composition_homework_list layout, whose root is a
 * RoundCornerConstraintLayout, to eleven typed view fields. Every inflate call ends in bind. bind
 * looks up each field's view by ID in a fixed order and builds an instance only when all eleven
 * are present; otherwise it throws NullPointerException naming the first absent ID. The fields are
 * final and public, so callers read and update the views directly but cannot swap them.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

/**
 * Implements ViewBinding so code that knows only that interface can still reach the root through
 * getRoot.
 */
public final class ItemViewStuCompositionHomeworkListBinding implements ViewBinding {
   @NonNull
   private final RoundCornerConstraintLayout rootView;

   @NonNull
   public final ImageView ivArrow;

   @NonNull
   public final ImageView ivLastState;

   @NonNull
   public final ImageView ivOpenChat;

   @NonNull
   public final ImageView ivPaddingSubmit;

   /**
    * Typed as LinearLayout, so bind expects the view carrying the recyclerview ID to be one. A
    * view of a different type fails with ClassCastException at lookup rather than with the
    * missing-view exception.
    */
   @NonNull
   public final LinearLayout recyclerview;

   /**
    * Declared as a plain View, so bind accepts any widget type under split_line.
    */
   @NonNull
   public final View splitLine;

   @NonNull
   public final MetisTextView tvLastState;

   @NonNull
   public final MetisTextView tvOpenChat;

   @NonNull
   public final MetisTextView tvPaddingSubmit;

   @NonNull
   public final MetisTextView tvTime;

   @NonNull
   public final MetisTextView tvTitle;

   /**
    * Arguments arrive in the same order bind looks the views up, which is also the field order.
    */
   private ItemViewStuCompositionHomeworkListBinding(
         @NonNull RoundCornerConstraintLayout rootView,
         @NonNull ImageView ivArrow,
         @NonNull ImageView ivLastState,
         @NonNull ImageView ivOpenChat,
         @NonNull ImageView ivPaddingSubmit,
         @NonNull LinearLayout recyclerview,
         @NonNull View splitLine,
         @NonNull MetisTextView tvLastState,
         @NonNull MetisTextView tvOpenChat,
         @NonNull MetisTextView tvPaddingSubmit,
         @NonNull MetisTextView tvTime,
         @NonNull MetisTextView tvTitle
   ) {
      this.rootView = rootView;
      this.ivArrow = ivArrow;
      this.ivLastState = ivLastState;
      this.ivOpenChat = ivOpenChat;
      this.ivPaddingSubmit = ivPaddingSubmit;
      this.recyclerview = recyclerview;
      this.splitLine = splitLine;
      this.tvLastState = tvLastState;
      this.tvOpenChat = tvOpenChat;
      this.tvPaddingSubmit = tvPaddingSubmit;
      this.tvTime = tvTime;
      this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public RoundCornerConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemViewStuCompositionHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is told not to attach, and addView is called by hand instead. With a true
      // flag, root is added as the parent's last child, and the returned binding still wraps root
      // itself rather than the parent.
      View root = inflater.inflate(LayoutIds3.item_view_stu_composition_homework_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemViewStuCompositionHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
      // Equivalent to inflating with a null parent and no attachment, so the caller must add
      // getRoot to a container itself.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemViewStuCompositionHomeworkListBinding bind(@NonNull View rootView) {
      // Looks up each child view in turn; the first missing ID is reported.
      int id;
      // When a child is missing, control leaves this labelled block and falls through to the
      // exception below; only the success path returns from inside it.
      missingId: {
         id = ViewIds6.iv_arrow;
         ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
         if (ivArrow == null) {
            break missingId;
         }

         id = ViewIds6.iv_last_state;
         ImageView ivLastState = ViewBindings.findChildViewById(rootView, id);
         if (ivLastState == null) {
            break missingId;
         }

         id = ViewIds6.iv_open_chat;
         ImageView ivOpenChat = ViewBindings.findChildViewById(rootView, id);
         if (ivOpenChat == null) {
            break missingId;
         }

         id = ViewIds6.iv_padding_submit;
         ImageView ivPaddingSubmit = ViewBindings.findChildViewById(rootView, id);
         if (ivPaddingSubmit == null) {
            break missingId;
         }

         id = ViewIds6.recyclerview;
         // findChildViewById takes its return type from the variable it is assigned to, so the
         // LinearLayout type check happens at this assignment.
         LinearLayout recyclerview = ViewBindings.findChildViewById(rootView, id);
         if (recyclerview == null) {
            break missingId;
         }

         id = ViewIds6.split_line;
         View splitLine = ViewBindings.findChildViewById(rootView, id);
         if (splitLine == null) {
            break missingId;
         }

         id = ViewIds6.tv_last_state;
         MetisTextView tvLastState = ViewBindings.findChildViewById(rootView, id);
         if (tvLastState == null) {
            break missingId;
         }

         id = ViewIds6.tv_open_chat;
         MetisTextView tvOpenChat = ViewBindings.findChildViewById(rootView, id);
         if (tvOpenChat == null) {
            break missingId;
         }

         id = ViewIds6.tv_padding_submit;
         MetisTextView tvPaddingSubmit = ViewBindings.findChildViewById(rootView, id);
         if (tvPaddingSubmit == null) {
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

         return new ItemViewStuCompositionHomeworkListBinding((RoundCornerConstraintLayout) rootView,
               ivArrow, ivLastState, ivOpenChat, ivPaddingSubmit, recyclerview, splitLine,
               tvLastState, tvOpenChat, tvPaddingSubmit, tvTime, tvTitle);
      }
      // getResourceName gives the full package:id/name form; for example, the name ends in
      // id/tv_time when that view alone is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
