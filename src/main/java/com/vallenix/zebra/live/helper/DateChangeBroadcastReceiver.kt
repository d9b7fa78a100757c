/*
 * Delivers date, time and time-zone change broadcasts to a subclass as one callback carrying the
 * current wall-clock time in milliseconds. register adds the receiver to the given context and
 * ties its removal to the given lifecycle, so it stays registered until ON_DESTROY.
 */
package com.vallenix.zebra.live.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

abstract class DateChangeBroadcastReceiver : BroadcastReceiver() {
    fun register(context: Context, lifecycle: Lifecycle) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED)
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED)
        // The observer keeps this same context, because a receiver has to be unregistered through
        // the context that registered it.
        context.registerReceiver(this, intentFilter)
        lifecycle.addObserver(RegisterObserver(context, this))
    }

    fun register(activity: FragmentActivity) {
        val lifecycle = activity.lifecycle
        register(activity, lifecycle)
    }

    /**
     * The action is not checked, so each of the three broadcasts yields one onDateChanged call.
     */
    override fun onReceive(context: Context, intent: Intent) {
        onDateChanged(System.currentTimeMillis())
    }

    abstract fun onDateChanged(time: Long)

    private class RegisterObserver(
        private val context: Context,
        private val receiver: DateChangeBroadcastReceiver
    ) : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            context.unregisterReceiver(receiver)
        }
    }
}
