/*
 * Rebuilds replay chat history from recorded user data, with no controller, keyboard flow or
 * finish events. Messages, ban changes for the current user and all-ban states are cached as they
 * arrive, and a room snapshot replaces the whole cache. ReplayRadioCallback decodes broadcast
 * messages into onUserData.
 */
package com.vallenix.zebra.live.module.large.chat.live.viewmodel

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.AllBanState
import com.vallenix.zebra.live.engine.conan.Ban
import com.vallenix.zebra.live.engine.conan.SendMessage
import com.vallenix.zebra.live.engine.conan.Unban
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.engine.conan.large.RoomSnapshot
import com.vallenix.zebra.live.module.large.chat.base.viewmodel.AbstractChatViewModel
import unnamed.AllBanStateFinder
import unnamed.ReplayControllerListener
import unnamed.ReplayCallbackProvider

class ReplayChatViewModel : AbstractChatViewModel(), ReplayCallbackProvider {

    private val replayEngineCallback by lazy {
        ReplayRadioCallback(this)
    }

    override fun onUserData(userData: IUserData?) {
        // Requires non-null input; unknown types fall into the empty else branch.
        when (userData!!.type) {
            142 -> {
                val message = userData as SendMessage
                // Marks messages from the current user as the user's own so they can be shown that
                // way.
                if (message.userId == getCurrentUserId() ) {
                    message.setMy(true)
                }
                addMsgToCache(message)
            }
            130206 -> {
                userData as AllBanState
                isAllBanned = userData.allBan
                // Unlike the live view model, the all-ban state itself also goes into the message
                // list.
                addMsgToCache(userData)
            }
            130200 -> {
                userData as Ban
                val targetUserEntry: UserEntry? = userData.targetUserEntry
                if (targetUserEntry != null && targetUserEntry.userId == userId) {
                    _isMeBanned = true
                    addMsgToCache(userData)
                }
            }
            130202 -> {
                userData as Unban
                val target: UserEntry? = userData.targetUserEntry
                if (target != null && target.userId == userId) {
                    _isMeBanned = false
                    addMsgToCache(userData)
                }
            }

            130601 -> {
                // The cache is cleared before reading the snapshot, so a snapshot with null
                // messages leaves an empty history and an unchanged all-ban flag.
                clearMsgCache()
                val roomSnapshot = userData as RoomSnapshot
                roomSnapshot.messages?.let {
                    // Only the first AllBanState the finder returns sets the flag.
                    AllBanStateFinder.findFirstAllBanState(it)?.let { allBanState ->
                        isAllBanned = allBanState.allBan
                    }
                    addAllMsgToCache(roomSnapshot.messages)
                }
            }
            else -> {
            }
        }
    }

    override fun getReplayControllerListener(): ReplayControllerListener {
        return replayEngineCallback
    }
}
