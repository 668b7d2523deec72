/*
 * Broadcast receiver serving two owner types chosen by kind: 0 treats owner as a
 * GameServiceStrategy, 1 as a GameScreenHandler, and any other value ignores every broadcast.
 * onReceive picks a companion handler, which may log the broadcast, notifies NetworkChangeHandler
 * on connectivity changes, and then passes the intent to the matching onScreenAction method. Only
 * screen on and screen off actions change anything there.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bytedance.android.livesdk.comp.api.game.GameBroadcastStateChannel

open class ScreenReceiver : BroadcastReceiver {
    constructor(owner: Any, kind: Int) {
        this.owner = owner
        this.kind = kind
    }
    fun onScreenActionLive(intent: Intent) {
        val action = intent.action
        val streamer = (owner as GameServiceStrategy).liveStreamer
        // Without a live streamer, screen actions have no effect.
        if (streamer == null) return
        if ("android.intent.action.SCREEN_ON" == action) {
            if (!(owner as GameServiceStrategy).isPausedByScreen) {
                (owner as GameServiceStrategy).pauseStreaming()
            }
        } else if ("android.intent.action.SCREEN_OFF" == action) {
            (owner as GameServiceStrategy).stopStreaming()
        }
    }

    fun onScreenActionGame(intent: Intent) {
        val action = intent.action
        // The screen-on branch runs only while screenStateSent is false. It puts the resuming
        // state into the data channel when one exists, then dispatches the current screenState.
        if ("android.intent.action.SCREEN_ON" == action && !(owner as GameScreenHandler).screenStateSent) {
            val dataChannel = (owner as GameScreenHandler).dataChannel
            if (dataChannel != null) {
                dataChannel.put(
                    GameBroadcastStateChannel::class.java,
                    GameBroadcastState.STATE_RESUMING
                )
            }
            (owner as GameScreenHandler).dispatchState(
                2002,
                (owner as GameScreenHandler).screenState
            )
        } else if ("android.intent.action.SCREEN_OFF" == action) {
            // On screen off, streaming stops through the fragment's service strategy; with no
            // fragment, nothing happens.
            val fragment = (owner as GameScreenHandler).fragment
            if (fragment != null) {
                val streamer = fragment.serviceStrategy
                streamer!!.stopStreaming()
            }
        }
    }

    // Selects which kind of owner handles the received broadcasts
    @JvmField
    val kind: Int
    @JvmField
    var owner: Any
    override fun onReceive(context: Context?, intent: Intent?) {
        when(kind) {
            0 -> onReceiveLive(this, context, intent)
            1 -> onReceiveGame(this, context, intent)
            else -> {}
        }
    }
    companion object {
        private fun onReceiveLive(x: ScreenReceiver, context: Context?, intent: Intent?) {
            // The broadcast is logged only when all of these hold: logging is not disabled, the
            // intent is non-null, its action is outside the whitelist, and the
            // onBroadcastReceiverReceive switch is enabled. A whitelisted action, for example, is
            // never logged.
            if (!ActivityProvider.isLoggingDisabled) {
                if (intent != null) {
                    if (!BroadcastWhitelist.whitelist.contains(intent.getAction())) {
                        if (BroadcastWhitelist.isEnabled("onBroadcastReceiverReceive")) {
                            ActionLogger.log()
                        }

                    }
                }
            }

            // A connectivity change first notifies NetworkChangeHandler. Both branches then pass
            // the intent on, so the screen handler runs for every action.
            if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent!!.getAction())) {
                x.onScreenActionLive(intent!!)
            } else {
                NetworkChangeHandler.onConnectivityChanged()
                x.onScreenActionLive(intent!!)
            }

        }

        private fun onReceiveGame(x: ScreenReceiver, context: Context?, intent: Intent?) {
            // Same logging and connectivity rules as onReceiveLive, except the intent goes to
            // onScreenActionGame.
            if (!ActivityProvider.isLoggingDisabled) {
                if (intent != null) {
                    if (!BroadcastWhitelist.whitelist.contains(intent.getAction())) {
                        if (BroadcastWhitelist.isEnabled("onBroadcastReceiverReceive")) {
                            ActionLogger.log()
                        }

                    }
                }
            }

            if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent!!.getAction())) {
                x.onScreenActionGame(intent!!)
            } else {
                NetworkChangeHandler.onConnectivityChanged()
                x.onScreenActionGame(intent!!)
            }

        }
    }
}
