/*
 * Defines another single shared MarketingLoginEntry instance that adds no members.
 */
package com.bramenia.android.mediator.login

object PersonTabEntry : MarketingLoginEntry()
