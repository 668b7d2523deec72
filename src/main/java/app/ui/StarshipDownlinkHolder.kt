/*
 * Process-wide holder for the Starship downlink. It keeps one shared listener, a lazily built
 * Default-dispatcher scope, an optional signal callback, and a Runnable that logs a received
 * Starship payload.
 */
package app.ui

import com.bytedance.android.livesdk.signaling.model.UplinkMessageResponse
import com.bytedance.android.livesdk.signaling.model.downlink.StarshipDownlinkData

import kotlinx.coroutines.Dispatchers

object StarshipDownlinkHolder {
    val listener = StarshipDownlinkListener()
    /**
     * The scope is created on first access to value and reused after that.
     */
    val scopeLazy = lazy { CoroutineScopeFactory.create(Dispatchers.Default) }
    var onSignal: ((String) -> Unit)? = null

    class StarshipUpAction(
        private val starshipUp: StarshipDownlinkData,
        private val msg: UplinkMessageResponse,
    ): Runnable {

        override fun run() {
            // The message type, id and mirror text are logged only in debug mode; the summary line
            // below is logged every time.
            if (LiveSignalSdk.isStarShipDebugEnable) {
                LogUtils.log("Debug-StarshipDownlinkHolder: ${msg.messageType}, msgId: ${msg.msgId}, mirrorText: ${starshipUp.flightMirror}")
            }
            LogUtils.log(
                "dispatchStarshipSignalIcon success. displayEvent: ${starshipUp.eventName}, " +
                        "roomId: ${starshipUp.roomId}, " +
                        "dataSource: ${starshipUp.slotId}"
            )
        }
    }
}
