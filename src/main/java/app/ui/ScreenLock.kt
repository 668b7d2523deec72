/*
 * Keeps ScreenStateHolder.screenOn in step with screen broadcasts, and runs network-change
 * handling for connectivity broadcasts. Screen-on counts only when the keyguard is absent or
 * unlocked, and user-present always sets the state to true.
 */
package app.ui

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class ScreenLock : BroadcastReceiver() {
    companion object {
        /**
         * Manages screen lock state for the application. 屏幕锁屏管理
         */

        fun handleScreenAction(intent: Intent) {
            // If the keyguard is locked, the state stays false until ACTION_USER_PRESENT. An
            // exception from the keyguard check leaves the state unchanged.
            if (Intent.ACTION_SCREEN_ON == intent.action) {
                if (!ScreenStateHolder.screenOn) {
                    try {
                        val km: KeyguardManager? = ScreenStateHolder.keyguardManager
                        if (km == null || !km.isKeyguardLocked) {
                            ScreenStateHolder.screenOn = true
                        }
                    } catch (_: Throwable) {

                    }
                }
            } else if (Intent.ACTION_SCREEN_OFF == intent.action) {
                ScreenStateHolder.screenOn = false
            } else if (Intent.ACTION_USER_PRESENT == intent.action) {
                ScreenStateHolder.screenOn = true
            }
        }
    }

    /**
     * The logging step runs first and on its own. Every intent then reaches handleScreenAction,
     * and a connectivity intent runs NetworkChangeHandler first.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (!ActivityTracker.isLoggingDisabled && intent != null) {
            if (!BroadcastWhitelist.actions.contains(intent.action)) {
                if (BroadcastWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                    ActionLogger.log()
                }
            }
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent!!.action) {
            NetworkChangeHandler.handle()
            handleScreenAction(intent)
        } else {
            handleScreenAction(intent)
        }
    }

}
