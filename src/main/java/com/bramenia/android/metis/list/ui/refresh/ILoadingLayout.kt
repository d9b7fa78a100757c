/*
 * Defines the states a pull-to-refresh loading layout moves through.
 */
package com.bramenia.android.metis.list.ui.refresh

interface ILoadingLayout {
    enum class State {
        NONE,
        RESET,
        PULL_TO_REFRESH,
        RELEASE_TO_REFRESH,
        REFRESHING,
        NO_MORE_DATA,
        REFRESH_SUCCESS
    }
}
