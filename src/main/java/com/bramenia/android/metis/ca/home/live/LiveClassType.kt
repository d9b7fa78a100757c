/*
 * Enum of three live class categories, marked with UnProguard.
 */
package com.bramenia.android.metis.ca.home.live

import com.bramenia.android.metis.data.common.UnProguard

enum class LiveClassType : UnProguard {
    Today,
    Recently,
    History,
}
