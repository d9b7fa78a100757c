package com.bramenia.android.mediator.login

/**
 * The place in the app a marketing login prompt was opened from: the home tab or the person tab.
 */
sealed class MarketingLoginEntry
