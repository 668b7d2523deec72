/*
 * Acts as a room status source described by three keys, a room id key and a duration. onRoomParams
 * hands the "roomId" parameter to an optional receiver. fetch starts a status lookup only when the
 * request is not switched off, and the playback hooks do nothing.
 */
package app.ui

import X._16jC
import app.lambda.RoomStatusCallable
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider

class RoomStatusRequest(
    val roomIdKey: String,
    var durationMs: Long,
    val key1: String,
    val key2: String,
    val key3: String,
    val roomCallback: RoomIdReceiver?,
    var enabled: Boolean?,
    val statusCallback: RoomStatusSource
) : RoomStatusListener {
    override fun onRoomParams(params: Map<String, String>) {
        // The map is cast to HashMap before lookup, and a missing "roomId" entry is passed on as
        // an empty string.
        roomCallback?.setRoomId((params as HashMap<String, String>)["roomId"] ?: "")
    }

    override fun fetch(callback: VisualSearchCallback) {
        // Only an explicit false fails fast with code -1. A null flag still fetches, although
        // isEnabled reports false for it.
        if (enabled == false) {
            callback.onFail(-1, "")
            return
        }
        // The compliance check becomes 1 when compliant and null otherwise, and is passed into
        // RoomStatusCallable together with this request.
        val complianceFlag = if (ComplianceServiceProvider.getComplianceBusinessService().isCompliant()) 1 else null
        _16jC.LIZLLL(RoomStatusCallable(this, complianceFlag, 5))
            .LJFF(RoomStatusContinuation(callback, this, 1), _16jC.LJIIIIZZ, null)
    }

    override val isEnabled: Boolean
        get() = enabled == true

    override fun onPlayProgress(duration: Long) {
    }

    override fun onPlayEnd(allDuration: Long) {
    }
}
