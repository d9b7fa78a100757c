/*
 * Shows the next month of live classes in the shared schedule list. It renders LiveClassVO rows
 * with LiveClassItemBinder and refreshes the list each time LoginConfig.refreshEventFlow emits
 * while the screen is started.
 */
package com.bramenia.android.metis.ca.live.activity

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import com.bramenia.android.metis.ca.activity.BaseScheduleListActivity
import com.bramenia.android.metis.ca.home.live.LiveApis
import unnamed.ActivityLifecycleTracker
import unnamed.LoginConfig
import unnamed.LiveClassVO
import unnamed.LiveClassItemBinder
import unnamed.MultiTypePool
import unnamed.ScheduleHolder

class LiveClassScheduleListActivity : BaseScheduleListActivity() {

    override suspend fun loadSchedules(): List<ScheduleHolder> {
        // A null API response becomes an empty list, so the base list shows no schedules instead
        // of receiving null.
        return LiveApis.getNextMonthLiveClasses() ?: arrayListOf()
    }

    override fun onCreate(p0: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(p0)

        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts on return, so
            // refresh events are handled only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                LoginConfig.refreshEventFlow.collect {
                    refreshAndLoadMoreRecyclerView.refresh()
                }
            }
        }

    }

    override fun createTypePool(typePool: MultiTypePool): MultiTypePool {
        // LiveClassVO rows need this binder; without registration the list cannot render them.
        return typePool.register(
            LiveClassVO::class.java,
            LiveClassItemBinder()
        )
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }
}
