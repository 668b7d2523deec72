/*
 * Sends the given DeviceSignalInfo for tns.roomId through the broadcast room API, logging any
 * failure's message instead of propagating it.
 */
package app.ui

import webcast.api.room.DeviceSignalInfo
import webcast.api.room.UploadDeviceSignalReq

class SignalUploader(private val tns: TnsSignalReport, private val info: DeviceSignalInfo) {
    suspend fun upload() {
        // runCatching also captures cancellation exceptions, so they are logged rather than
        // rethrown.
        runCatching {
            val api = ApiServiceFactory.getInstance().broadcastRoomApi()
            val request = UploadDeviceSignalReq()
            request.roomId = tns.roomId
            request.deviceSignalInfo = info
            api.uploadDeviceSignal(request)
        }.exceptionOrNull()?.let { AppLogger.log("DeviceSignalInfo", it.message) }
    }
}
