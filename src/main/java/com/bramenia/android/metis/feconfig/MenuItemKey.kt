package com.bramenia.android.metis.feconfig

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.UnProguard

/**
 * 菜单项配置键
 */
enum class MenuItemKey : UnProguard {
    /**
     * Json names must match the config keys exactly, or Moshi (and Gson, through
     * which JsonHelper reads the stored and fetched home-tab list) cannot map them to these constants.
     */
    @Json(name = "menu.item.lectio") @SerializedName("menu.item.lectio") MENU_ITEM_KEY_LECTIO,
    @Json(name = "menu.item.live") @SerializedName("menu.item.live") MENU_ITEM_KEY_LIVE,
    @Json(name = "menu.item.homework") @SerializedName("menu.item.homework") MENU_ITEM_HOMEWORK,
    @Json(name = "menu.item.thoth.composition") @SerializedName("menu.item.thoth.composition") MENU_ITEM_KEY_THOTH_COMPOSITION
}
