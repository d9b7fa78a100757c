/*
 * Defines a single shared MarketingLoginEntry instance with no members of its own.
 */
package com.bramenia.android.mediator.login

object HomeTabEntry : MarketingLoginEntry()
