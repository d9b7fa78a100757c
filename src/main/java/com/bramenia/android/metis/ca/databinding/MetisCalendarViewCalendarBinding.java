/*
 * Binds the metis_calendar_view_calendar layout, a LinearLayout root holding a ViewPager, a
 * TextView and two ImageViews, so calling code can reach them through final fields. bind checks
 * the four IDs in order. It either returns a fully populated binding or throws naming the first ID
 * that is absent.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class MetisCalendarViewCalendarBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * The binding sets no adapter or listener on this pager; any such setup is left to whoever
    * holds the binding.
    */
   @NonNull
   public final ViewPager calendarPager;

   @NonNull
   public final TextView calendarTitle;

   @NonNull
   public final ImageView nextMonth;

   @NonNull
   public final ImageView previousMonth;

   private MetisCalendarViewCalendarBinding(
         @NonNull LinearLayout rootView,
         @NonNull ViewPager calendarPager,
         @NonNull TextView calendarTitle,
         @NonNull ImageView nextMonth,
         @NonNull ImageView previousMonth
   ) {
      this.rootView = rootView;
      this.calendarPager = calendarPager;
      this.calendarTitle = calendarTitle;
      this.nextMonth = nextMonth;
      this.previousMonth = previousMonth;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static MetisCalendarViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent gives the root layout parameters that match that container, even when
      // attachToParent is false.
      View root = inflater.inflate(LayoutIds3.metis_calendar_view_calendar, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static MetisCalendarViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MetisCalendarViewCalendarBinding bind(@NonNull View rootView) {
      // Looks up each child view in turn; the first missing ID is reported.
      int id;
      // If calendarTitle is absent, calendarPager is found first, id stays at calendarTitle, and
      // nextMonth and previousMonth are never searched.
      missingId: {
         id = ViewIds6.calendarPager;
         ViewPager calendarPager = ViewBindings.findChildViewById(rootView, id);
         if (calendarPager == null) {
            break missingId;
         }

         id = ViewIds6.calendarTitle;
         TextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
         if (calendarTitle == null) {
            break missingId;
         }

         id = ViewIds6.nextMonth;
         ImageView nextMonth = ViewBindings.findChildViewById(rootView, id);
         if (nextMonth == null) {
            break missingId;
         }

         id = ViewIds6.previousMonth;
         ImageView previousMonth = ViewBindings.findChildViewById(rootView, id);
         if (previousMonth == null) {
            break missingId;
         }

         // The root must be a LinearLayout for this cast to succeed.
         return new MetisCalendarViewCalendarBinding((LinearLayout) rootView, calendarPager,
             calendarTitle, nextMonth, previousMonth);
      }
      // getResourceName turns the int id into a readable name for the message; an id with no
      // resource entry would throw from here instead.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
