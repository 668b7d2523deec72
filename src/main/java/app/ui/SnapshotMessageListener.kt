/*
 * Receives effect messages during the blocked-effect snapshot path and requests frames on the
 * first startSnapshot event. It sets the action's snapshotStarted flag before the request, so
 * StartPhotoProcessCoroutine skips its own request.
 */
package app.ui

import com.bef.effectsdk.message.MessageCenter
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import org.json.JSONException
import org.json.JSONObject

class SnapshotMessageListener(
    val owner: LighteningGoNextAction
) : MessageCenter.Listener {

    override fun onMessageReceived(messageType: Int, arg1: Int, arg2: Int, message: String?) {
        if (message == null) return
        try {
            // Expects a JSON object holding an event object with a name; anything else throws
            // JSONException and is dropped.
            val eventObj = JSONObjectProtectorUtils.getJSONObject(JSONObject(message), "event")
            if (JSONObjectProtectorUtils.getString(eventObj, "name") == "startSnapshot" &&
                !owner.snapshotStarted
            ) {
                owner.snapshotStarted = true
                // Uses the action's pendingTask as it stands when the message arrives.
                owner.actionDispatcher.requestFrames(
                    arrayOf(
                        RequestFrameMode.BeautyLazyLoad,
                        RequestFrameMode.MainActivityLightening,
                        RequestFrameMode.AvEffect,
                        RequestFrameMode.PhotoMovie,
                        RequestFrameMode.Recorder,
                        RequestFrameMode.TouchCapture,
                        RequestFrameMode.EditEntry,
                        RequestFrameMode.GoNextUi
                    ),
                    { frames -> owner.recordPageRouter.openEditPage(frames) },
                    owner.pendingTask
                )
            }
        } catch (e: JSONException) {
            // Non-event message, ignore.
        }
    }
}
