/*
 * Starts a Sea live billboard request for the widget's room through DispersionRequester, using
 * dispersion type 8, a task built from the room id and billboard type, and a SeaBillboardCallback.
 * A missing room id or a launch exception is reported through reportEvent.
 */
package app.ui

import com.google.gson.n
import kotlin.jvm.internal.AwS16S1101000_1

suspend fun requestSeaBillboards(
    widget: AbstractBillboardWidget,
    billboardType: Int,
    onBillboard: Function1<n, Unit>
) {
    TraceSection.begin("BaseSeaLiveBillboardWidget@4f6b.requestBillboards\$1")
    val roomId = widget.room?.idStr
    if (roomId != null) {
        // The same value goes to both createInfo and launchDispersion, so change them together.
        val dispersionType = 8
        val dispersionInfo = DispersionInfoFactory.createInfo(dispersionType, roomId)
        try {
            val task = AwS16S1101000_1(roomId, widget, billboardType, 1)
            val callback = SeaBillboardCallback(onBillboard, widget)
            DispersionRequester.launchDispersion(
                roomId,
                dispersionType,
                false,
                dispersionInfo,
                task,
                callback
            )
        } catch (exception: Exception) {
            // Catches exceptions from building the task or callback, or from launching, and
            // appends their message to the failure report.
            widget.reportEvent(
                "billboard_get_request_fail",
                "network exception api fail ${exception.message}"
            )
        }
    } else {
        // A null room id skips the request entirely.
        widget.reportEvent("billboard_get_request_fail", "roomid is null")
    }
    TraceSection.end("BaseSeaLiveBillboardWidget@4f6b.requestBillboards\$1")
}
