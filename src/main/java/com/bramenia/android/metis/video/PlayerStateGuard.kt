/*
 * Decides, in one stateless function, whether a player event fits the player's current state, and
 * triggers corrective side effects on the player along the way. For each target state it checks
 * the old state. The expected forward steps, such as INIT to PREPARING or STARTED to PAUSED,
 * return false. Out-of-order steps mostly return true after reporting a NORMAL error through
 * notifyError, and a few cases call stop() or prepare() directly. The outer when, and the inner
 * whens for INIT and STOPPED, are expressions, so a new PlayerEvent constant must be handled there
 * before the code compiles.
 */
package com.bramenia.android.metis.video

import unnamed.ErrorType
import unnamed.VideoPlayer
import unnamed.PlayerEvent

class PlayerStateGuard {
    companion object {
        /**
         * oldState is the player's current state, targetState is the event being checked, and
         * player receives any notifyError, stop() or prepare() side effect. Example: old STARTED
         * with target INIT calls player.stop() and returns false, while old INIT with target
         * STARTED calls player.prepare() and returns true.
         */
        fun canTransition(oldState: PlayerEvent, targetState: PlayerEvent, player: VideoPlayer): Boolean {
            return when (targetState) {
                // IDLE returns false from every old state, and an error is reported unless the
                // player is already IDLE.
                PlayerEvent.IDLE -> {
                    if (oldState != PlayerEvent.IDLE) {
                        player.notifyError("idle is origin state, you should recreate!", ErrorType.NORMAL)
                    }
                    false
                }
                // INIT returns false in every case. When a source is active (PREPARING through
                // COMPLETED) the player is stopped first, so re-initialising a running player ends
                // playback.
                PlayerEvent.INIT -> {
                    when (oldState) {
                        PlayerEvent.IDLE, PlayerEvent.ERROR, PlayerEvent.INIT, PlayerEvent.STOPPED, PlayerEvent.PREPARE_FAILED -> {
                            false
                        }
                        PlayerEvent.COMPLETED,
                        PlayerEvent.PAUSED,
                        PlayerEvent.STARTED,
                        PlayerEvent.PREPARED,
                        PlayerEvent.PREPARING -> {
                            player.stop()
                            false
                        }
                    }
                }
                // Only INIT as the predecessor yields false. A repeated PREPARING is silent but
                // still returns true, and every other old state reports an error and returns true.
                PlayerEvent.PREPARING -> {
                    when (oldState) {
                        PlayerEvent.IDLE -> player.notifyError("you need init player first!", ErrorType.NORMAL)
                        PlayerEvent.ERROR, PlayerEvent.STOPPED -> {
                            player.notifyError("you need init player first", ErrorType.NORMAL)
                        }
                        PlayerEvent.INIT -> {
                            return false
                        }
                        PlayerEvent.PREPARING -> {
                            // ignore it
                        }
                        PlayerEvent.PREPARED,
                        PlayerEvent.COMPLETED,
                        PlayerEvent.PAUSED,
                        PlayerEvent.STARTED,
                        PlayerEvent.PREPARE_FAILED-> {
                            player.notifyError("you need stop player first", ErrorType.NORMAL)
                        }
                    }
                    true
                }
                // PREPARED is expected only after PREPARING, which gives false. A repeated
                // PREPARED passes silently with true, and the other states report which step is
                // missing and return true.
                PlayerEvent.PREPARED -> {
                    when (oldState) {
                        PlayerEvent.IDLE -> player.notifyError("you need init player first!", ErrorType.NORMAL)
                        PlayerEvent.INIT -> player.notifyError("you need prepare first!", ErrorType.NORMAL)
                        PlayerEvent.ERROR, PlayerEvent.STOPPED -> {
                            player.notifyError("you need init player first!", ErrorType.NORMAL)
                        }
                        PlayerEvent.PREPARING -> {
                            // ignore it
                            return false
                        }
                        PlayerEvent.PREPARED -> {}
                        PlayerEvent.PREPARE_FAILED,
                        PlayerEvent.STARTED,
                        PlayerEvent.PAUSED,
                        PlayerEvent.COMPLETED -> {
                            player.notifyError("you need stop first!", ErrorType.NORMAL)
                        }
                    }
                    true
                }
                // ERROR returns false from any old state, with no side effect.
                PlayerEvent.ERROR -> false
                // A failure is expected while PREPARING or as a repeat, which gives false. After
                // INIT, ERROR or STOPPED it returns true silently, and from IDLE or an active
                // state it also reports an error.
                PlayerEvent.PREPARE_FAILED-> {
                    when (oldState) {
                        PlayerEvent.IDLE -> player.notifyError("you need init player first!", ErrorType.NORMAL)
                        PlayerEvent.INIT, PlayerEvent.ERROR, PlayerEvent.STOPPED ->{}
                        PlayerEvent.PREPARE_FAILED, PlayerEvent.PREPARING -> {
                            return false
                        }
                        PlayerEvent.COMPLETED,
                        PlayerEvent.PAUSED,
                        PlayerEvent.STARTED,
                        PlayerEvent.PREPARED,
                        -> {
                            player.notifyError("you need stop first!", ErrorType.NORMAL)
                        }
                    }
                    true
                }
                // Stopping is the expected step from any state with a source loaded or loading,
                // which gives false with no message. From IDLE, ERROR, STOPPED or INIT it returns
                // true without notifying.
                PlayerEvent.STOPPED -> {
                    when (oldState) {
                        PlayerEvent.PREPARED,
                        PlayerEvent.PAUSED,
                        PlayerEvent.STARTED,
                        PlayerEvent.PREPARING,
                        PlayerEvent.PREPARE_FAILED,
                        PlayerEvent.COMPLETED -> {
                            // ignore it
                            false
                        }
                        PlayerEvent.IDLE,
                        PlayerEvent.ERROR,
                        PlayerEvent.STOPPED,
                        PlayerEvent.INIT -> true
                    }
                }
                // PREPARED, PAUSED, COMPLETED and STARTED lead to false. From INIT the guard calls
                // prepare() itself and still returns true, PREPARING is silent, and the rest
                // report an error.
                PlayerEvent.STARTED -> {
                    when (oldState) {
                        PlayerEvent.IDLE, PlayerEvent.ERROR, PlayerEvent.STOPPED -> {
                            player.notifyError("you need init player first!", ErrorType.NORMAL)
                        }
                        PlayerEvent.PREPARE_FAILED -> {
                            player.notifyError("you shouldn't call play after prepare failed, you should wait auto init!", ErrorType.NORMAL)
                        }
                        PlayerEvent.INIT -> {
                            player.prepare()// 自动prepare
                        }
                        PlayerEvent.PREPARING -> {
                            // ignore it
                        }
                        PlayerEvent.PREPARED,
                        PlayerEvent.PAUSED,
                        PlayerEvent.COMPLETED,
                        PlayerEvent.STARTED -> {
                            return false
                        }
                    }
                    true
                }
                // Only STARTED leads to false. PAUSED and COMPLETED give true silently, and the
                // other states give true after an error naming the missing step.
                PlayerEvent.PAUSED -> {
                    when (oldState) {
                        PlayerEvent.IDLE, PlayerEvent.ERROR, PlayerEvent.STOPPED -> {
                            player.notifyError("you need init player first!", ErrorType.NORMAL)
                        }
                        PlayerEvent.INIT, PlayerEvent.PREPARE_FAILED -> {
                            player.notifyError("you need play first!", ErrorType.NORMAL)
                        }
                        PlayerEvent.PREPARING, PlayerEvent.PREPARED -> {
                            player.notifyError("you should wait for started state!", ErrorType.NORMAL)
                        }
                        PlayerEvent.STARTED-> {
                            return false
                        }
                        PlayerEvent.PAUSED, PlayerEvent.COMPLETED -> {}
                    }
                    true
                }
                // Completion is expected from STARTED or a repeated COMPLETED, which gives false.
                // From PAUSED it reports that playback must resume first, the remaining states
                // report their own errors, and every non-false case returns true.
                PlayerEvent.COMPLETED -> {
                    when (oldState) {
                        PlayerEvent.IDLE, PlayerEvent.ERROR, PlayerEvent.STOPPED -> {
                            player.notifyError("you need init player first!", ErrorType.NORMAL)
                        }
                        PlayerEvent.PREPARE_FAILED -> {
                            player.notifyError("you should wait for auto init state first!", ErrorType.NORMAL)
                        }
                        PlayerEvent.INIT -> {
                            player.notifyError("you need play first!", ErrorType.NORMAL)
                        }
                        PlayerEvent.PREPARING, PlayerEvent.PREPARED -> {
                            player.notifyError("you should wait for started state!", ErrorType.NORMAL)
                        }
                        PlayerEvent.STARTED, PlayerEvent.COMPLETED -> {
                            return false
                        }
                        PlayerEvent.PAUSED -> player.notifyError("you should play first!", ErrorType.NORMAL)
                    }
                    true
                }
            }
        }
    }
}
