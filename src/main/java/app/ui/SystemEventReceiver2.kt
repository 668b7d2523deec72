/*
 * Handles three kinds of system broadcasts with one receiver class, where the constructor's kind
 * picks the handler and fixes the type that target is cast to. Kind 0 treats target as a
 * LiveBatteryManager and feeds it the intent. Kind 1 treats it as a CoverViewState and reacts to
 * configuration changes. Kind 2 treats it as an AudioFocusHost and pauses playback. Each broadcast
 * goes from onReceive to dispatchReceive, which first logs unlisted actions and forwards
 * connectivity changes, then calls the kind's handler. A target of the wrong type for its kind
 * fails with a ClassCastException when cast.
 */
package app.ui

import runnables.OrientationRunnable
import runnables.RefreshRunnable
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.text.TextUtils
import android.view.WindowManager
import com.bytedance.android.livesdk.comp.api.game.GameOrientationChangeEvent
import com.bytedance.android.livesdk.performance.power.WatchRefreshRateSetting
import com.bytedance.bpea.transmit.hook.HandlerHook

class SystemEventReceiver2(var target: Any, val kind: Int) : BroadcastReceiver() {

    private fun dispatchReceive(context: Context, intent: Intent?) {
        // Logging is skipped while ActivityTracker disables it or when the intent is null.
        if (!ActivityTracker.isLoggingDisabled && intent != null) {
            // Actions outside the allowed list are reported when the hook is enabled.
            if (!BroadcastWhitelist.allowedActions.contains(intent.action)
                && BroadcastWhitelist.isAllowed("onBroadcastReceiverReceive")
            ) {
                ActionLogger.logUnlisted()
            }
        }
        // Connectivity changes reach NetworkChangeHandler whatever the receiver's kind is.
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent!!.action) {
            NetworkChangeHandler.onConnectivityChanged()
        }
        // An unknown kind does nothing after the common steps above.
        when (kind) {
            KIND_NETWORK ->
                handleNetworkChange(intent)

            KIND_CONFIGURATION ->
                handleConfigurationChange(context, intent)

            KIND_AUDIO ->
                handleAudioEvent(intent)

            else -> {}
        }
    }

    private fun handleNetworkChange(intent: Intent?) {
        if (intent == null) return

        (target as LiveBatteryManager).pendingUpdate = false

        (target as LiveBatteryManager).updateFromIntent(intent)

        if ((target as LiveBatteryManager).enabled && WatchRefreshRateSetting.isEnable()) {
            val handler = (target as LiveBatteryManager).mainHandler

            ViewUtils5.postRunnable(handler, RefreshRunnable(this, 19))
        }
    }

    private fun handleConfigurationChange(context: Context, intent: Intent?) {
        if (!TextUtils.equals(intent?.action, Intent.ACTION_CONFIGURATION_CHANGED)) {
            return
        }

        // The metric sizes are the fallback. They are replaced by the default display's size only
        // when getSize succeeds.
        var realWidth = DisplayMetricsUtil.getScreenWidth()
        var realHeight = DisplayMetricsUtil.getScreenHeight()
        val parent = ViewUtils5.baseContext(context)
        val windowManager: WindowManager = ViewUtils5.systemService(parent, "window") as WindowManager
        val point = Point()

        // True only when the display rotation is 1.
        val isLandscape = try {
            ApiCallHooks.getDefaultDisplay(
                windowManager,
                EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl7Cugu7MyFf9A4/HWWwV5Kt9lP0Hf23rV1vA77nf4Wj+MIwLVVugJd4w=", null)
            ).getSize(point)
            realWidth = point.x
            realHeight = point.y
            ApiCallHooks.getDefaultDisplay(
                windowManager,
                EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl7Cugu7MyFf9A4/HWWwV5Kt9lP0Hf23rV1vA77nf4Wj+MIwLVVugJd4w=", null)
            ).rotation == 1
        } catch (e: Exception) {
            // Any exception from the display calls makes isLandscape false, so the direct dispatch
            // branch below is taken.
            false
        }

        // A wide screen with rotation 1 on API 28 or later defers the work to the decor view's
        // queue. For example, 2400x1080 with rotation 1 on API 30 posts. Rotation 3, or API 27,
        // dispatches CMD_ORIENTATION_CHANGED at once with a new CommandParam.
        if ((realWidth > realHeight) && isLandscape && Build.VERSION.SDK_INT >= 28) {
            val viewState: CoverViewState = target as CoverViewState
            val window = viewState.host.activity?.window
            if (window != null) {
                val decorView = window.decorView
                // Without an activity window or decor view, nothing is posted, and the direct
                // dispatch is not used either.
                if (decorView != null) {
                    HandlerHook.viewPost(decorView, OrientationRunnable(decorView, viewState, 32))
                }
            }
        } else {
            val viewState = target as CoverViewState
            val command = CoverCommand.CMD_ORIENTATION_CHANGED
            command.setParam(CommandParam())
            viewState.dispatchCommand(command)
        }

        // The game orientation event is posted only in fullscreen. The orientation_changed log
        // below runs in every case.
        if ((target as CoverViewState).isFullscreen) {
            (target as CoverViewState).dataChannel.post(
                GameOrientationChangeEvent::class.java,
                false
            )
        }

        val event = (target as CoverViewState).newEventBuilder()
        (target as CoverViewState).logEvent(context, "orientation_changed", event)
        (target as CoverViewState).sendEvent(event, false)
    }

    private fun handleAudioEvent(intent: Intent?) {
        val action = intent?.action

        if (Intent.ACTION_AUDIO_BECOMING_NOISY == action) {
            (target as AudioFocusHost).audioController.pause()
        } else if ("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED" == action) {
            // A missing state extra reads as 0, so it also pauses.
            val state = intent!!.getIntExtra("android.bluetooth.profile.extra.STATE", 0)

            if (state == 0) {
                (target as AudioFocusHost).audioController.pause()
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            KIND_NETWORK ->
                dispatchReceive(context, intent)

            KIND_CONFIGURATION ->
                dispatchReceive(context, intent)

            KIND_AUDIO ->
                dispatchReceive(context, intent)

            else -> {}
        }
    }

    companion object {
        private const val KIND_NETWORK = 0
        private const val KIND_CONFIGURATION = 1
        private const val KIND_AUDIO = 2
    }
}
