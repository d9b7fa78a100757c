/*
 * Marks push payload types and extends UnProguard.
 */
package com.bramenia.android.metis.ca.push

import com.bramenia.android.metis.data.common.UnProguard

interface IPushData : UnProguard
