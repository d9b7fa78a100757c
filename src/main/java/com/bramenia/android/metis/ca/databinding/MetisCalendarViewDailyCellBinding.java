/*
 * Binds the metis_calendar_view_daily_cell layout, a RelativeLayout root holding a TextView, a
 * ScheduleIndicator and an ImageView, to final fields. inflate builds the tree without attaching
 * it, adds it to the parent if asked, and then calls bind. bind resolves the three IDs and
 * constructs the binding, or throws with the name of the first missing ID.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ca.ui.calendar.ScheduleIndicator;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class MetisCalendarViewDailyCellBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final TextView numberOfDay;

   /**
    * The ScheduleIndicator type is enforced by the assignment in bind, not by the ID lookup.
    */
   @NonNull
   public final ScheduleIndicator scheduleIndicator;

   @NonNull
   public final ImageView selectedBackground;

   /**
    * Private, and bind is its only caller, so no instance can hold a null view.
    */
   private MetisCalendarViewDailyCellBinding(
         @NonNull RelativeLayout rootView,
         @NonNull TextView numberOfDay,
         @NonNull ScheduleIndicator scheduleIndicator,
         @NonNull ImageView selectedBackground
   ) {
      this.rootView = rootView;
      this.numberOfDay = numberOfDay;
      this.scheduleIndicator = scheduleIndicator;
      this.selectedBackground = selectedBackground;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static MetisCalendarViewDailyCellBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToParent true, the view is added at the end of the parent's children, and the
      // parent must not be null.
      View root = inflater.inflate(LayoutIds3.metis_calendar_view_daily_cell, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static MetisCalendarViewDailyCellBinding inflate(@NonNull LayoutInflater inflater) {
      // Equivalent to inflate(inflater, null, false), so the returned root has no parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MetisCalendarViewDailyCellBinding bind(@NonNull View rootView) {
      // Looks up each child view in turn; the first missing ID is reported.
      int id;
      // Lookups run numberOfDay, then scheduleIndicator, then selectedBackground. If the first two
      // exist but selectedBackground does not, id holds selectedBackground when the block exits.
      missingId: {
         id = ViewIds6.numberOfDay;
         TextView numberOfDay = ViewBindings.findChildViewById(rootView, id);
         if (numberOfDay == null) {
            break missingId;
         }

         id = ViewIds6.scheduleIndicator;
         ScheduleIndicator scheduleIndicator = ViewBindings.findChildViewById(rootView, id);
         if (scheduleIndicator == null) {
            break missingId;
         }

         id = ViewIds6.selectedBackground;
         ImageView selectedBackground = ViewBindings.findChildViewById(rootView, id);
         if (selectedBackground == null) {
            break missingId;
         }

         // The cast requires a RelativeLayout root; every child has already been found by the time
         // it runs.
         return new MetisCalendarViewDailyCellBinding((RelativeLayout) rootView, numberOfDay,
             scheduleIndicator, selectedBackground);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
