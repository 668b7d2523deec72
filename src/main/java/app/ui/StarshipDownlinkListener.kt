/*
 * Handles Starship downlink messages. It casts the payload, submits a logging action to the task
 * executor, launches the dispatch action on the holder's scope, and then acknowledges.
 */
package app.ui

import com.bytedance.android.livesdk.signaling.model.BaseDownlinkData
import com.bytedance.android.livesdk.signaling.model.UplinkMessageResponse
import com.bytedance.android.livesdk.signaling.model.downlink.StarshipDownlinkData

import kotlinx.coroutines.launch

class StarshipDownlinkListener : DownlinkListener<StarshipDownlinkData> {
    override fun onMessage(
        callbackModel: BaseDownlinkData,
        msg: UplinkMessageResponse,
        ackHandle: () -> Unit
    ) {
        // This cast sits outside the try, so a payload of another type throws to the caller.
        val starshipUp = callbackModel as StarshipDownlinkData
        try {
            TaskExecutor.submit(StarshipDownlinkHolder.StarshipUpAction(starshipUp, msg), false)
            val scope = StarshipDownlinkHolder.scopeLazy.value

            scope.launch(
                block = StarshipSignalDispatchAction(starshipUp)
            )
            // The ack runs only after both hand-offs succeed; an exception before it silently
            // skips the ack.
            ackHandle()
        } catch (e: Exception) {
            // 忽略异常
        }
    }
}
