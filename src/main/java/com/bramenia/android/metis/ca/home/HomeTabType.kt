/*
 * Lists the home screen tabs as parcelable values, finds a tab by name, and maps some tabs to menu
 * item keys.
 */
package com.bramenia.android.metis.ca.home

import android.os.Parcel
import android.os.Parcelable
import com.bramenia.android.metis.feconfig.MenuItemKey
import kotlinx.android.parcel.Parcelize
import unnamed.HomeTab

@Parcelize
enum class HomeTabType : Parcelable, HomeTab {
    Lectio,
    Live,
    Homework, // 作业
    WeiKe, // 微课
    Composition,
    Me; // 我

    companion object {
        /**
         * Compares names ignoring case, so "live" gives Live; an unknown name gives null.
         */
        fun fromName(value: String): HomeTabType? = values().find {
            it.name.equals(value, ignoreCase = true)
        }

        /**
         * Only four tabs have a menu key; WeiKe and Me give null.
         */
        fun getMenuItemKey(homeTabType: HomeTabType): MenuItemKey? {
            return when (homeTabType) {
                Lectio -> MenuItemKey.MENU_ITEM_KEY_LECTIO
                Live -> MenuItemKey.MENU_ITEM_KEY_LIVE
                Composition -> MenuItemKey.MENU_ITEM_KEY_THOTH_COMPOSITION
                Homework -> MenuItemKey.MENU_ITEM_HOMEWORK
                else -> null
            }
        }
    }
}
