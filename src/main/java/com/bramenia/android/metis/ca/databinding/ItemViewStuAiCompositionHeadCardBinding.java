/*
 * Holds typed references to the views of the item_view_stu_ai_composition_head_card layout, whose
 * root is a ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves six child views by ID and hands them to the private constructor, so every instance has
 * all its fields set. Callers reach the tree through getRoot and the public fields, and nothing is
 * reassigned after construction.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class ItemViewStuAiCompositionHeadCardBinding implements ViewBinding {
   /**
    * The root is kept private and exposed only through getRoot, whose return type narrows the
    * interface's View to ConstraintLayout.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final RoundCornerConstraintLayout correctLayout;

   @NonNull
   public final ImageView ivChatTitle;

   @NonNull
   public final ImageView ivCorrectTitle;

   @NonNull
   public final RoundCornerConstraintLayout tutorLayout;

   @NonNull
   public final MetisTextView tvChatTitle;

   @NonNull
   public final MetisTextView tvCorrectTitle;

   /**
    * Private so that instances come only from bind, which has already checked each argument for
    * null.
    */
   private ItemViewStuAiCompositionHeadCardBinding(
         @NonNull ConstraintLayout rootView,
         @NonNull RoundCornerConstraintLayout correctLayout,
         @NonNull ImageView ivChatTitle,
         @NonNull ImageView ivCorrectTitle,
         @NonNull RoundCornerConstraintLayout tutorLayout,
         @NonNull MetisTextView tvChatTitle,
         @NonNull MetisTextView tvCorrectTitle
   ) {
      this.rootView = rootView;
      this.correctLayout = correctLayout;
      this.ivChatTitle = ivChatTitle;
      this.ivCorrectTitle = ivCorrectTitle;
      this.tutorLayout = tutorLayout;
      this.tvChatTitle = tvChatTitle;
      this.tvCorrectTitle = tvCorrectTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemViewStuAiCompositionHeadCardBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed so the inflater can build the root's layout parameters for that
      // parent type, but attaching is left to the next step. With attachToParent true the parent
      // must be non-null, since addView is called on it directly.
      View root = inflater.inflate(LayoutIds3.item_view_stu_ai_composition_head_card, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemViewStuAiCompositionHeadCardBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, layout_ attributes declared on the root element are not applied, and the
      // view is not attached anywhere.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemViewStuAiCompositionHeadCardBinding bind(@NonNull View rootView) {
      // Looks up each child view in turn; the first missing ID is reported.
      int id;
      // Each step assigns id before its lookup, so a break leaves id naming the view that failed.
      // For example, if iv_correct_title is absent, correct_layout and iv_chat_title are found,
      // the block exits at iv_correct_title, and the later IDs are never looked up.
      missingId: {
         id = ViewIds6.correct_layout;
         RoundCornerConstraintLayout correctLayout = ViewBindings.findChildViewById(rootView, id);
         if (correctLayout == null) {
            break missingId;
         }

         id = ViewIds6.iv_chat_title;
         ImageView ivChatTitle = ViewBindings.findChildViewById(rootView, id);
         if (ivChatTitle == null) {
            break missingId;
         }

         id = ViewIds6.iv_correct_title;
         ImageView ivCorrectTitle = ViewBindings.findChildViewById(rootView, id);
         if (ivCorrectTitle == null) {
            break missingId;
         }

         id = ViewIds6.tutor_layout;
         RoundCornerConstraintLayout tutorLayout = ViewBindings.findChildViewById(rootView, id);
         if (tutorLayout == null) {
            break missingId;
         }

         id = ViewIds6.tv_chat_title;
         MetisTextView tvChatTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvChatTitle == null) {
            break missingId;
         }

         id = ViewIds6.tv_correct_title;
         MetisTextView tvCorrectTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvCorrectTitle == null) {
            break missingId;
         }

         // The cast needs the root to be a ConstraintLayout; any other root type throws
         // ClassCastException here even when every child was found.
         return new ItemViewStuAiCompositionHeadCardBinding((ConstraintLayout) rootView, correctLayout,
               ivChatTitle, ivCorrectTitle, tutorLayout, tvChatTitle, tvCorrectTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
